package app.ui.adapter

import android.content.DialogInterface

/** "no" of a delete dialog (BookmarkFragment kind 2, SearchFragment kind 3): closes it, deleting nothing. */
class DeleteCancelListener(private val fragment: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
