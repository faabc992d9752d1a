/*
 * Implements WindowMetricsCalculator by delegating each computeMetrics call to the object returned
 * by C2.q_2.a.a(). Every call passes along the caller's context and the density helper stored at
 * construction.
 */
package window.metrics

import android.content.Context
import androidx.core.view.WindowInsetsCompat

internal class WindowMetricsCalculatorCompat(
    private val densityCompatHelper: C2.l_2 = C2.l_2.a.a()
) : WindowMetricsCalculator {

    private val supportedTypes = arrayListOf(
        WindowInsetsCompat.Type.statusBars(),
        WindowInsetsCompat.Type.navigationBars(),
        WindowInsetsCompat.Type.captionBar(),
        WindowInsetsCompat.Type.ime(),
        WindowInsetsCompat.Type.systemGestures(),
        WindowInsetsCompat.Type.mandatorySystemGestures(),
        WindowInsetsCompat.Type.tappableElement(),
        WindowInsetsCompat.Type.displayCutout()
    )

    public override fun computeMetrics(context: Context): WindowMetrics {
        // C2.q_2.a.a() is called again on every computation, so the calculator itself holds no
        // result between calls.
        return C2.q_2.a.a().a(context, densityCompatHelper)
    }
}
