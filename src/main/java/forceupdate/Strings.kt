/*
 * Holds the message's resource id, an Int; getString turns it into text.
 */
package forceupdate

import com.m3.webinar.R

/**
 * The force update screen's texts.
 */
object Strings {
    val defaultMessage = R.string.force_update_default_message
}
