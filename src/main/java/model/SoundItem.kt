/*
 * Shows one SoundOption as a choice row: selected and onClick go to ChoiceRow, and label looks up
 * the option's string resource.
 */
package model

import android.content.Context
import app.ui.adapter.ChoiceRow
import app.ui.ext.soundResId
import notification.SoundOption

/**
 * One notification sound in the older sound list.
 */
data class SoundItem(
    val selected: Boolean,
    val option: SoundOption,
    val onClick: () -> Unit,
) : ChoiceRow(selected, onClick) {
    override fun label(context: Context): String = context.getString(option.soundResId())
}
