package helpers

import android.view.View
import android.view.ViewGroup

object ViewBindingUtils {
    /** The key of the questions array in the questions.json asset. */
    const val questionsKey = "questions"

    /** The view with this id below root's children, as a view binding looks it up. */
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
