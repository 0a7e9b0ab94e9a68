/*
 * Runs one ListAdapter in two modes chosen by the constructor: numbered option buttons that report
 * clicks to an OptionListener, or shop product cards whose purchase button reports to a
 * ShopPurchaseHandler. The mode sets both the view holder that is built and the diff rule, 0 for
 * integer options and 5 for products matched by productId. RecyclerView's own viewType argument is
 * ignored, and this adapter's viewType field decides.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import com.obtarel.haitianbible.R

import app.bible.core.OptionListener
import app.common.OptionItemBinding
import app.trivia.ShopProduct
import app.trivia.ShopViewHolder
import app.trivia.coroutines.ShopPurchaseHandler
import app.util.Globals

/**
 * Private so that only the two public constructors pair a mode with a diff type; mode 0 casts
 * items to Int and mode 1 casts them to ShopProduct, matching what the chosen diff casts.
 */
class OptionAdapter private constructor(
    val viewType: Int,
    val listener: (Any?) -> Any?,
    diffType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(diffType)) {
    constructor(listener: OptionListener) : this(0, listener, 0)

    constructor(handler: ShopPurchaseHandler) : this(1, handler, 5)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // The card is the layout root; the button is a required child.
                val view = LayoutInflater.from(parent.context).inflate(2131558438, parent, false)
                // Fails at once with the resource name when the button is missing, instead of
                // creating a binding without it.
                val button = Globals.findChildView(2131362037, view) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362037)
                    )
                val card = view as MaterialCardView
                OptionViewHolder(this, OptionItemBinding(4, card, button))
            }

            else -> ShopViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_shop_card,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as OptionViewHolder).let {
                    // In option mode every list item must be an Int, otherwise this cast throws.
                    val option = getItem(position) as Int
                    (it.binding.bible as MaterialButton).text = option.toString()
                    // The button and the card each get their own listener for the same option,
                    // told apart by 0 and 1.
                    val owner = it.owner
                    (it.binding.bible as MaterialButton).setOnClickListener(OptionClickListener(owner, option, 0))
                    (it.binding.card as MaterialCardView).setOnClickListener(OptionClickListener(owner, option, 1))
                }
            }

            else -> {
                (holder as ShopViewHolder).let {
                    val item = getItem(position) as ShopProduct
                    it.itemView.findViewById<TextView>(R.id.textViewCoinCount).text =
                        "${item.coins} Coins"
                    val bonusText = it.itemView.findViewById<TextView>(R.id.textViewBonus)
                    val bonusCoins = item.bonusCoins
                    // The bonus label is hidden when bonusCoins is zero or negative and shown
                    // otherwise, so 0 gives GONE and 50 shows "+50 bonus coins!"; the text is set
                    // in either case.
                    bonusText.visibility = if (bonusCoins > 0) View.VISIBLE else View.GONE
                    bonusText.text = "+$bonusCoins bonus coins!"

                    val button = it.itemView.findViewById<Button>(R.id.buttonPurchase)
                    button.text = item.price

                    // The click hands the bound product, together with the holder's owner, to
                    // ProductClickListener.
                    button.setOnClickListener(ProductClickListener(7, it.owner, item))
                }
            }
        }
    }
}
