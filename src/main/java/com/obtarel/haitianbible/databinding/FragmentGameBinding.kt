package com.obtarel.haitianbible.databinding

import android.widget.FrameLayout

/** Hand-written binding of layout fragment_game, whose root is the container that shows the round. */
class FragmentGameBinding(val root: FrameLayout) {
    val container: FrameLayout get() = root
}
