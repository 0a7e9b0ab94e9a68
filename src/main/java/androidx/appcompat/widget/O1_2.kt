package androidx.appcompat.widget

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The app's binding of R.layout.score_layout (R8 placed it in this package). The field letters
 * follow ScoreFragment's reads, not the constructor order: a = correct, b = retry, c = home,
 * d = close, e = score bar, f = incorrect, g = unattempted.
 */
class O1_2(
    @JvmField val root: ConstraintLayout,
    @JvmField val c: Button,
    @JvmField val b: Button,
    @JvmField val d: ImageView,
    @JvmField val e: ProgressBar,
    @JvmField val a: TextView,
    @JvmField val f: TextView,
    @JvmField val g: TextView
)
