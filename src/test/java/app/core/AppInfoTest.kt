/*
 * Checks under Robolectric that AppInfo.initialize, given the test application, builds a user
 * agent that begins with the app name and version and reports the device as a phone.
 */
package app.core

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInfoTest {
    @Test
    fun initializeBuildsTheUserAgentFromTheAppsResources() {
        AppInfo.initialize(RuntimeEnvironment.getApplication())
        assertTrue(AppInfo.userAgent, AppInfo.userAgent.startsWith("M3 Webinar-Android/1.42.0 ("))
        assertTrue(AppInfo.isPhone)
    }
}
