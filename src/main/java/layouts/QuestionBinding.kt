package layouts

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of R.layout.layout_for_questions. */
class QuestionBinding(
    val root: ConstraintLayout,
    val nextButton: Button,
    val progressBar: ProgressBar,
    val option1: TextView,
    val option2: TextView,
    val option3: TextView,
    val option4: TextView,
    val progressText: TextView,
    val questionText: TextView
)
