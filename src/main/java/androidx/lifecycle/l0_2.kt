package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object l0_2 {
    /** Runs the block each time the owner is started, and cancels it when it stops. */
    suspend fun h(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
