/*
 * A Groupie row whose bind fills item_choice with the subclass's label, checks its button from the
 * chosen flag fixed at construction, and calls onChoose on any tap of the row.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import com.m3.webinar.R
import com.m3.webinar.databinding.ItemChoiceBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A row of a one-of-many list: a label, a mark on the chosen row, and a tap that chooses it.
 */
abstract class ChoiceRow(
    private val chosen: Boolean,
    private val onChoose: () -> Unit,
) : BindableItem<ItemChoiceBinding>() {
    /**
     * Called on every bind with the row view's context, so a subclass can read resource strings.
     */
    abstract fun label(context: Context): String

    override fun getLayout(): Int = R.layout.item_choice

    override fun initializeViewBinding(view: View): ItemChoiceBinding = ItemChoiceBinding.bind(view)

    override fun bind(viewBinding: ItemChoiceBinding, position: Int) {
        viewBinding.choiceText.text = label(viewBinding.root.context)
        viewBinding.choiceButton.isChecked = chosen
        viewBinding.root.setOnClickListener { onChoose() }
    }
}
