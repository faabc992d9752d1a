/*
 * Maps many method names onto a few log levels: log and info write INFO, d and debug write DEBUG,
 * warn writes WARN, and error, e, logError and logException write ERROR.
 */
package logging

import android.util.Log

/**
 * The app's log: every message goes to logcat under one tag.
 */
object Logger {
    private const val TAG = "M3Webinar"

    val instance: Logger
        get() = this

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(error: Throwable?, message: String? = null) {
        // A null message falls back to the throwable's toString, and a null throwable then prints
        // as "null".
        Log.e(TAG, message ?: error.toString(), error)
    }

    fun e(error: Throwable) {
        error(error)
    }

    fun logError(error: Throwable) {
        error(error)
    }

    fun logException(error: Throwable) {
        error(error)
    }
}
