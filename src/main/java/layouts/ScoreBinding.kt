package layouts

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of R.layout.score_layout. */
class ScoreBinding(
    val root: ConstraintLayout,
    val homeButton: Button,
    val retryButton: Button,
    val closeImage: ImageView,
    val scoreBar: ProgressBar,
    val correctText: TextView,
    val incorrectText: TextView,
    val unattemptedText: TextView
)
