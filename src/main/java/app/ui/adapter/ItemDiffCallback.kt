/*
 * Tells a RecyclerView list diff which items match and whether their contents changed, with type
 * choosing the item kind. Numbers are matched by int value, books, verses and bookmarks by id,
 * choices by name, and any other type as shop products by productId. Content checks use equals,
 * except for numbers, which compare int values in both methods, so 2 and 2.7 count as equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import app.bible.core.Bookmark
import app.bible.core.Choice
import app.bible.core.Verse
import app.books.Book
import app.trivia.ShopProduct

class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (type) {
            0 -> (oldItem as Number).toInt() == (newItem as Number).toInt()
            1 -> (oldItem as Book).id == (newItem as Book).id
            2 -> (oldItem as Verse).id == (newItem as Verse).id
            3 -> (oldItem as Choice).name == (newItem as Choice).name
            4 -> (oldItem as Bookmark).id == (newItem as Bookmark).id
            else -> (oldItem as ShopProduct).productId == (newItem as ShopProduct).productId
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (type) {
            0 -> (oldItem as Number).toInt() == (newItem as Number).toInt()
            1 -> (oldItem as Book) == (newItem as Book)
            2 -> (oldItem as Verse) == (newItem as Verse)
            3 -> (oldItem as Choice) == (newItem as Choice)
            4 -> (oldItem as Bookmark) == (newItem as Bookmark)
            else -> (oldItem as ShopProduct) == (newItem as ShopProduct)
        }

}
