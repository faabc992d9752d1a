/*
 * Defines computing WindowMetrics from a Context. The companion keeps one shared compat calculator
 * and hands it out through a decorator function, which by default returns it unchanged.
 */
package window.metrics

import android.content.Context

public interface WindowMetricsCalculator {

    public companion object {
        private var decorator: (WindowMetricsCalculator) -> WindowMetricsCalculator = { it }

        private val calculator: WindowMetricsCalculatorCompat = WindowMetricsCalculatorCompat()

        /**
         * Returns an instance of [WindowMetricsCalculator].
         */
        public fun getOrCreate(): WindowMetricsCalculator {
            return decorator(calculator)
        }
    }

    public fun computeMetrics(context: Context): WindowMetrics
}
