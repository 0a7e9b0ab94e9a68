/*
 * Collects a flow and cancels the running action whenever a newer value arrives.
 */
package D5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object h0_2 {
    suspend fun <T> i(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
