/*
 * String resource ids for a notification's default title and text.
 */
package service

import com.m3.webinar.R

object NotificationStrings {
    val defaultTitle = R.string.notification_default_title
    val defaultText = R.string.notification_default_text
}
