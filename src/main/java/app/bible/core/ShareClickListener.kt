/*
 * Shares or copies a verse text from the welcome screen. Any kind other than 0 takes the copy
 * branch, not only 1.
 */
package app.bible.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.WelcomeFragment

/** Kind 0 shares [text] through an ACTION_SEND chooser; kind 1 copies it to the clipboard and says so. */
class ShareClickListener(private val fragment: WelcomeFragment, private val text: String, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        val context = fragment.requireContext()
        if (kind == 0) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // The chooser asks for a target app on each tap and uses the share string as its
            // title.
            fragment.startActivity(Intent.createChooser(send, context.getString(R.string.share)))
        } else {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The verse-of-the-day string is only the clip's label; the pasted content is the text
            // alone.
            clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.verse_of_the_day), text))
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
        }
    }
}
