package utils

import android.content.Context
import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity

/** Shows the host activity's action bar with its plain items (no Up button). */
fun Context.displayActionBarItem() {
    (this as? AppCompatActivity)?.supportActionBar?.apply {
        show()
        setDisplayHomeAsUpEnabled(false)
    }
}

/** Turns on the Up button of the host activity's action bar. */
fun Context.displayBackButton() {
    (this as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/** Plays a raw sound once and releases the player when it ends. */
fun playSound(resId: Int, context: Context) {
    MediaPlayer.create(context, resId)?.apply {
        setOnCompletionListener { it.release() }
        start()
    }
}
