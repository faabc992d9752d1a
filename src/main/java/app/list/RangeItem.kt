package app.list

import com.xwray.groupie.viewbinding.BindableItem
import app.R
import databinding.RangeBinding
import android.view.View
import app.ui.ext.formatThousands

/**
 * A [BindableItem] that displays a range of two numbers.
 * If a value is null, a placeholder string is used.
 *
 * @property minValue The minimum value of the range. Can be null.
 * @property maxValue The maximum value of the range. Can be null.
 */
class RangeItem(
    private val minValue: Int?,
    private val maxValue: Int?,
) : BindableItem<RangeBinding>(0L) {

    private val placeholder = "-"

    override fun getLayout() = R.layout.range

    /**
     * Each bound falls back to "-" on its own. For example, min 1000 and max null shows the
     * formatted 1000 and "-".
     */
    override fun bind(viewBinding: RangeBinding, position: Int) {
        // Min
        viewBinding.minText.text = minValue?.formatThousands() ?: placeholder

        // Max
        viewBinding.maxText.text = maxValue?.formatThousands() ?: placeholder
    }

    override fun initializeViewBinding(view: View) = RangeBinding.bind(view)
}
