/*
 * Keeps one open flag per level and binds each flag to a TextView whose text, opacity and click
 * depend on it.
 */
package utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.haitianbible.R

/** Lists the levels; a tap reports the zero-based position and whether that level is open. */
class LevelAdapter(private val onClick: (position: Int, status: Boolean) -> Unit) :
    RecyclerView.Adapter<LevelAdapter.Holder>() {
    private var open = emptyList<Boolean>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submit(levels: List<Boolean>) {
        open = levels
        // Rebinds every row, which also refreshes the position and status each click listener
        // captured.
        notifyDataSetChanged()
    }

    override fun getItemCount() = open.size

    /**
     * The root of item_level must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_level, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val status = open[position]
        // Positions are zero-based but shown one-based, so position 0 is formatted as level 1.
        holder.text.text = holder.text.context.getString(
            if (status) R.string.quizLevel else R.string.quizLevelLocked, position + 1)
        // Locked levels are drawn at 40% opacity but still take clicks, and the callback then gets
        // status false.
        holder.text.alpha = if (status) 1f else 0.4f
        holder.text.setOnClickListener { onClick(position, status) }
    }
}
