package app.common

import android.view.View

/** The views of item_option: the card (root) and its button. */
class OptionItemBinding(val kind: Int, val card: View, val bible: View)
