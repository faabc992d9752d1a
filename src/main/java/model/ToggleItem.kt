/*
 * Shows a fixed title as a choice row. Being a data class, its equality also compares the onClick
 * lambda, by identity.
 */
package model

import android.content.Context
import app.ui.adapter.ChoiceRow

/**
 * One of the reminder mail setting's two choices.
 */
data class ToggleItem(
    val title: String,
    val isToggled: Boolean,
    val onClick: () -> Unit,
) : ChoiceRow(isToggled, onClick) {
    override fun label(context: Context): String = title
}
