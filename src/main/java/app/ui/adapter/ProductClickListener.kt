package app.ui.adapter

import android.view.View
import app.trivia.ShopProduct

/** The shop card's buy button (kind 7): hands the pack's product id to the adapter's listener. */
class ProductClickListener(
    private val kind: Int,
    private val owner: OptionAdapter,
    private val item: ShopProduct
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.listener(item.productId)
    }
}
