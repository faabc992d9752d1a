package app.list

import com.xwray.groupie.viewbinding.BindableItem
import app.R
import databinding.MonthSelectorBinding
import android.view.View
import app.ui.ext.formatYearMonth
import java.time.YearMonth

/**
 * Represents a month selector containing two buttons: one for the current month
 * and one for the previous month.
 *
 * This item handles setting the button text, click listeners, and dynamically updating
 * their enabled/disabled state and styling based on which month is currently "selected."
 *
 * @property thisMonth The current month.
 * @property onClickThisMonthButton A callback function to be executed when the "This Month" button is clicked.
 * @property lastMonth The previous month.
 * @property onClickLastMonthButton A callback function to be executed when the "Last Month" button is clicked.
 * @property thisMonthFirst A [Boolean] that determines the selected state. If `true`, the "This Month"
 * button is disabled and styled as selected. If `false`, the "Last Month" button is disabled and styled as selected.
 */
class MonthSelectorItem(
    private val thisMonth: YearMonth,
    private val onClickThisMonthButton: () -> Unit,
    private val lastMonth: YearMonth,
    private val onClickLastMonthButton: () -> Unit,
    private val thisMonthFirst: Boolean,
) : BindableItem<MonthSelectorBinding>(0L) {

    override fun bind(viewBinding: MonthSelectorBinding, position: Int) {
        // One pattern resource formats both months, so the two labels always share a format.
        val yearMonthPattern = viewBinding.root.context.getString(R.string.year_month_format)
        // Set up "This Month" button
        viewBinding.thisMonthButton.apply {
            text = thisMonth.formatYearMonth(yearMonthPattern)
            setOnClickListener { onClickThisMonthButton() }
        }

        // Set up "Last Month" button
        viewBinding.lastMonthButton.apply {
            text = lastMonth.formatYearMonth(yearMonthPattern)
            setOnClickListener { onClickLastMonthButton() }
        }

        // Update button state based on which month is "selected"
        val (selectedButton, unselectedButton) = when {
            // If thisMonthFirst is true, thisMonth is selected; otherwise lastMonth is. The other
            // button always ends up unselected.
            thisMonthFirst -> Pair(viewBinding.thisMonthButton, viewBinding.lastMonthButton)
            else -> Pair(viewBinding.lastMonthButton, viewBinding.thisMonthButton)
        }

        // Disable the selected button and style it accordingly
        selectedButton.apply {
            // A disabled button ignores clicks, so only the unselected month's callback can fire.
            isEnabled = false
            // getColor with a null theme reads the color resource without resolving theme
            // attributes.
            setTextColor(viewBinding.root.context.resources.getColor(R.color.selected_month_text, null))
            setBackgroundColor(viewBinding.root.context.resources.getColor(R.color.selected_month_background, null))
        }

        // Enable the unselected button and style it accordingly
        unselectedButton.apply {
            // Enabling is set explicitly because a recycled view may still have this button
            // disabled from an earlier bind with the opposite selection.
            isEnabled = true
            setTextColor(viewBinding.root.context.resources.getColor(R.color.unselected_month_text, null))
            setBackgroundColor(viewBinding.root.context.resources.getColor(R.color.unselected_month_background, null))
        }
    }

    override fun initializeViewBinding(view: View) = MonthSelectorBinding.bind(view)

    override fun getLayout() = R.layout.month_selector
}
