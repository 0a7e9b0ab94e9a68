package app.util

import android.view.View
import helpers.ViewBindingUtils

object Globals {
    /** The quiz level picked last (ActionHandler case 14). */
    var selectedLevel: String = ""

    fun findChildView(id: Int, root: View): View? = ViewBindingUtils.findChildViewById(id, root)
}
