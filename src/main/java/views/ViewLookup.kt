/*
 * Finds a child view by its id under a root view, through ViewBindingUtils.
 */
package views

import android.view.View
import helpers.ViewBindingUtils

object ViewLookup {
    fun findChild(id: Int, root: View): View? = ViewBindingUtils.findChildViewById(id, root)
}
