/*
 * Adapts a plain function into a LiveData Observer; equality and hashCode follow the wrapped
 * function, so two wrappers around the same function compare equal, for example when an observer
 * is removed.
 */
package app.ui.adapter

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegate(val caseIndex: Int, val delegate: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) delegate == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode(): Int = delegate.hashCode()
}
