/*
 * Shows one TrailerAutoplay value as a choice row: selected and onClick go to ChoiceRow, and label
 * looks up the value's string resource.
 */
package item

import android.content.Context
import app.notification.settings.TrailerAutoplay
import app.ui.adapter.ChoiceRow
import app.ui.ext.policyResId

/**
 * One trailer autoplay policy in the trailer autoplay setting.
 */
data class TrailerOptionItem(
    val value: TrailerAutoplay,
    val selected: Boolean,
    val onClick: () -> Unit,
) : ChoiceRow(selected, onClick) {
    override fun label(context: Context): String = context.getString(value.policyResId())
}
