/*
 * The drawable resource id used as a notification's small icon.
 */
package service

import com.m3.webinar.R

object NotificationIcons {
    val smallIcon = R.drawable.ic_notification
}
