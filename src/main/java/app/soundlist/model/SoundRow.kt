/*
 * A selectable row whose label is the sound's string resource, looked up through the given Context
 * on each label call; selection and clicks go to ChoiceRow.
 */
package app.soundlist.model

import android.content.Context
import app.notification.NotificationSound
import app.ui.adapter.ChoiceRow
import app.ui.ext.soundResId

/**
 * One notification sound in the sound list.
 */
data class SoundRow(
    val sound: NotificationSound,
    val selected: Boolean,
    val onClickSound: () -> Unit,
) : ChoiceRow(selected, onClickSound) {
    override fun label(context: Context): String = context.getString(sound.soundResId())
}
