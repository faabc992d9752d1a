/*
 * Checks that NotificationSound.soundUri gives an android.resource URI for a raw sound and null
 * for SILENT.
 */
package app.ui.ext

import app.notification.NotificationSound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationSoundKtTest {

    @Test
    fun soundUriNamesTheRawResourceAndSilentHasNone() {
        val context = RuntimeEnvironment.getApplication()
        // The URI is made of the app package, the resource type "raw" and the sound's resource
        // name.
        assertEquals("android.resource://com.m3.webinar/raw/bell", NotificationSound.BELL.soundUri(context).toString())
        assertNull(NotificationSound.SILENT.soundUri(context))
    }
}
