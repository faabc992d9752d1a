package window.metrics

import android.content.Context
import androidx.core.view.WindowInsetsCompat

internal class WindowMetricsCalculatorCompat(
    private val densityCompatHelper: C2.l_2 = C2.l_2.a.a()
) : WindowMetricsCalculator {

    private val supportedTypes = arrayListOf(
        WindowInsetsCompat.Type.h(),
        WindowInsetsCompat.Type.g(),
        WindowInsetsCompat.Type.b(),
        WindowInsetsCompat.Type.d(),
        WindowInsetsCompat.Type.j(),
        WindowInsetsCompat.Type.f(),
        WindowInsetsCompat.Type.k(),
        WindowInsetsCompat.Type.c()
    )

    public override fun computeMetrics(context: Context): WindowMetrics {
        // This class keeps no result between calls; each call passes the injected density helper
        // along.
        return C2.q_2.a.a().a(context, densityCompatHelper)
    }
}
