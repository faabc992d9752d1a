/*
 * Gives the reminder mail setting layout resource one shared name.
 */
package app.listeners

import com.m3.webinar.R

object ReminderLayouts {
    val REMIND_MAIL_SETTING = R.layout.remind_mail_setting
}
