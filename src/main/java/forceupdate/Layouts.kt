/*
 * Exposes the generated force_update layout id under a readable property name.
 */
package forceupdate

import com.m3.webinar.R

/**
 * The force update screen's layout.
 */
object Layouts {
    val activityForceUpdate = R.layout.force_update
}
