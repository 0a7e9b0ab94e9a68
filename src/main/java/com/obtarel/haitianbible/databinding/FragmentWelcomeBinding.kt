/*
 * Holds the welcome screen's six views, each looked up by id once, when the binding is built from
 * the inflated root.
 */
package com.obtarel.haitianbible.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obtarel.haitianbible.R

/** The views of fragment_welcome. */
class FragmentWelcomeBinding(val root: View) {
    /**
     * The fields are non-null, so building the binding throws if root lacks any of these ids.
     */
    val verseText: TextView = root.findViewById(R.id.verseText)
    val inspirationText: TextView = root.findViewById(R.id.inspirationText)
    val prayerText: TextView = root.findViewById(R.id.prayerText)
    val referenceText: TextView = root.findViewById(R.id.referenceText)
    val shareButton: Button = root.findViewById(R.id.shareButton)
    val copyButton: Button = root.findViewById(R.id.copyButton)
}
