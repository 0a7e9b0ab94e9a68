/*
 * Holds the question card's views. bind looks each one up by id inside the given view and passes
 * them, with that view as root, to the constructor.
 */
package com.obtarel.haitianbible.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtarel.haitianbible.R

/** Hand-written binding of layout popup_card (the question card). */
class PopupCardBinding(
    val root: View,
    val title: TextView,
    val content: TextView,
    val difficultyLabel: TextView,
    val answerContainer: ViewGroup,
    val hintButton: View,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = PopupCardBinding(
            view,
            view.findViewById(R.id.title),
            view.findViewById(R.id.content),
            view.findViewById(R.id.difficultyLabel),
            view.findViewById(R.id.answerContainer),
            view.findViewById(R.id.hintButton),
        )
    }
}
