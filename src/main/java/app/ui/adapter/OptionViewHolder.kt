/*
 * Holds one option row's binding, with its card as the item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.OptionItemBinding

class OptionViewHolder(val owner: OptionAdapter, val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.card)
