package bible

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.books.Book
import app.ui.adapter.ItemDiffCallback

/** One row per book, showing its name; a tap calls onClick(book). */
class BookAdapter(private val onClick: (Any?) -> Unit) :
    ListAdapter<Book, RecyclerView.ViewHolder>(ItemDiffCallback(1) as DiffUtil.ItemCallback<Book>) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = getItem(position)
        (holder.itemView as TextView).text = BookNames.nameOf(book.id)
        holder.itemView.setOnClickListener { onClick(book) }
    }
}
