/*
 * Exposes app-wide version and device facts: versionCode, versionName and isSupported are fixed,
 * while userAgent, isPhone and eopLogUrl keep their defaults (empty, true, empty) until initialize
 * reads them from a Context, so initialize must run before they are read.
 */
package app.core

import android.content.Context
import java.util.Locale
import app.domain.R

object AppInfo {
    private var _userAgent: String = ""
    private var _isPhone = true
    /**
     * Where EopLoggerImpl posts events (the eop_log_url setting); empty until initialize runs.
     */
    private var _eopLogUrl: String = ""
    
    val versionCode: Int
        get() = 67
    val versionName: String
        get() = "1.42.0"
    val userAgent: String
        get() = _userAgent
    val isPhone: Boolean
        get() = _isPhone
    val isSupported: Boolean
        get() = true
    val eopLogUrl: String
        get() = _eopLogUrl
    
    fun initialize(context: Context) {
        _eopLogUrl = context.getString(R.string.eop_log_url)
        // Locale.ENGLISH keeps the decimal point a period, so a scaledDensity of 3.0 always prints
        // as Scale/3.00.
        _userAgent = String.format(
                Locale.ENGLISH,
                "%s-Android/%s (%s; Android%s; Scale/%.2f)",
                context.getString(R.string.app_name), versionName, DeviceInfo.device, DeviceInfo.releaseVersion,
                context.resources.displayMetrics.scaledDensity
        )
        
        // Screens narrower than 600dp count as phones
        _isPhone = context.resources.displayMetrics.run {
            // Pixels divided by density give dp; for example, 1080 px at density 3.0 is 360dp, so
            // the device counts as a phone.
            widthPixels / density < 600f
        }
    }
}
