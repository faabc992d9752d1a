package app.listeners

import com.m3.webinar.R

object ReminderStrings {
    val ENABLE = R.string.screens2_remind_enable
    val DISABLE = R.string.screens2_remind_disable
}
