package app.list

import com.xwray.groupie.viewbinding.BindableItem
import app.R
import databinding.TransactionBinding
import android.view.View
import app.ui.ext.formatSigned
import app.ui.ext.formatZonedDateTime
import rewards.Reward
import rewards.Transaction

/**
 * A [BindableItem] that displays a transaction in a list view.
 *
 * This class is responsible for binding the transaction data to the view, including the
 * title, date, reward amount, and a corresponding icon based on whether the reward was
 * earned or spent.
 *
 * @property item The [Transaction] data to be displayed.
 * @property showDivider A [Boolean] flag indicating whether a divider should be displayed below this item.
 */
class TransactionItem(
    private val item: Transaction,
    private val showDivider: Boolean,
) : BindableItem<TransactionBinding>(item.hashCode().toLong()) {
    /**
     * The item id comes from the Transaction's hashCode, so equal transactions share an id, and
     * the id is only as stable as that hashCode.
     */
    override fun getLayout() = R.layout.transaction

    override fun bind(viewBinding: TransactionBinding, position: Int) {
        // title text
        viewBinding.titleText.text = item.title

        // date text
        val dateFormat = viewBinding.root.context.getString(R.string.transaction_date_format)
        // The pattern is read from a string resource, so resources can supply a different date
        // format per configuration.
        viewBinding.dateText.text = item.date.formatZonedDateTime(dateFormat)

        // reward text
        viewBinding.rewardText.text = item.reward.amount.formatSigned()

        // icon image
        val imageResId = when (item.reward) {
            is Reward.Earned -> R.drawable.ic_reward_earned
            is Reward.Spent -> R.drawable.ic_reward_spent
        }
        // The when above has no else branch, so it compiles only while Earned and Spent cover
        // every Reward.
        viewBinding.iconImage.setImageResource(imageResId)

        // divider
        val dividerView = viewBinding.divider
        dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    override fun initializeViewBinding(view: View) = TransactionBinding.bind(view)
}
