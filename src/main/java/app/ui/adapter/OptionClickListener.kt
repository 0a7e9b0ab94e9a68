package app.ui.adapter

import android.view.View

/** A tap on an option's button (kind 0) or card (kind 1) hands the option to the adapter's listener. */
class OptionClickListener(val owner: OptionAdapter, val option: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener(option)
    }
}
