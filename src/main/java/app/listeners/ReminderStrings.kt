/*
 * Names the two string resources for the reminder's enable and disable texts.
 */
package app.listeners

import com.m3.webinar.R

object ReminderStrings {
    val ENABLE = R.string.remind_enable
    val DISABLE = R.string.remind_disable
}
