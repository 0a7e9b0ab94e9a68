/*
 * Shows any list item as one plain text row. The text function decides the row's words, and
 * ItemDiffCallback with diffType decides list updates. Text, highlight and both tap handlers are
 * set again on every bind, because holders are reused for other items.
 */
package bible

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bible.core.Verse
import app.ui.adapter.ItemDiffCallback

/**
 * Text rows of verses (diffType 2) or bookmarks (4): a tap calls onClick(item), a long tap onLongClick(item).
 * The row of [marked] is highlighted.
 */
open class RowAdapter(
    diffType: Int,
    private val text: (Any) -> String,
    private val onClick: ((Any?) -> Any?)?,
    private val onLongClick: ((Any?) -> Any?)? = null,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(diffType)) {
    /**
     * Matched with == on bind, so the highlight shows only on rows bound after this changes.
     */
    var marked: Any? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = text(item)
        holder.itemView.setBackgroundColor(if (item == marked) Color.YELLOW else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
        // Returns true only when a long-tap handler exists, so the long tap is consumed only then.
        holder.itemView.setOnLongClickListener { onLongClick?.invoke(item); onLongClick != null }
    }

    companion object {
        /** "John 3:16  text" */
        fun verseLine(item: Any): String = (item as Verse).let { "${BookNames.nameOf(it.book)} ${it.chapter}:${it.verse}  ${it.text}" }
    }
}
