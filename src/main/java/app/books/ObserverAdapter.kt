/*
 * Wraps a function as a LiveData Observer and passes each changed value straight to it.
 */
package app.books

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val kind: Int,
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap equal functions. BookListHandler does not override
        // equals, so in practice this means the same handler instance.
        return if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
