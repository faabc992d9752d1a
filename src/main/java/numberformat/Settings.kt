/*
 * Holds a fixed enabled flag that Java and Kotlin callers read through isEnabled.
 */
package numberformat

import java.text.DecimalFormat

object Settings {
    private val enabled = false

    private val formatters: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal() }

    /**
     * JvmStatic lets Java call Settings.isEnabled() without going through INSTANCE.
     */
    @JvmStatic
    val isEnabled: Boolean get() = enabled
}
