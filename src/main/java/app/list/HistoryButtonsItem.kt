package app.list

import com.xwray.groupie.viewbinding.BindableItem
import app.R
import databinding.HistoryButtonsBinding
import android.view.View

/**
 * A [BindableItem] that displays two buttons for a history screen.
 *
 * It lets the user choose between a list of all actions and a separate
 * list of only browsing actions.
 *
 * @property onAllActionHistoryButtonClick A callback function to be executed when the
 * "All Action History" button is clicked.
 * @property onBrowsingHistoryButtonClick A callback function to be executed when the
 * "Browsing History" button is clicked.
 */
class HistoryButtonsItem(
    private val onAllActionHistoryButtonClick: () -> Unit,
    private val onBrowsingHistoryButtonClick: () -> Unit,
) : BindableItem<HistoryButtonsBinding>(0L) {

    /**
     * This item uses id 0, as do EmptyItem, MonthSelectorItem and RangeItem, so the id alone does
     * not tell these items apart.
     */
    override fun initializeViewBinding(view: View) = HistoryButtonsBinding.bind(view)

    override fun getLayout() = R.layout.history_buttons

    /**
     * Listeners are reassigned on every bind, replacing any set for an earlier item on a recycled
     * view.
     */
    override fun bind(viewBinding: HistoryButtonsBinding, position: Int) {
        // Set click listeners for the buttons
        viewBinding.allActionHistoryButton.setOnClickListener { onAllActionHistoryButtonClick() }
        viewBinding.browsingHistoryButton.setOnClickListener { onBrowsingHistoryButtonClick() }
    }
}
