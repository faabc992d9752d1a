/*
 * Reads the device name, SDK level and release version from android.os.Build.
 */
package app.core

import android.os.Build

object DeviceInfo {
    val device: String
        get() = Build.DEVICE
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
    val releaseVersion: String
        get() = Build.VERSION.RELEASE
}
