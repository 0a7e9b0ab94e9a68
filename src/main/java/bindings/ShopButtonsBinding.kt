package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Binding of R.layout.shop_buttons, the level list. */
class ShopButtonsBinding(val root: ConstraintLayout, val recyclerView: RecyclerView)
