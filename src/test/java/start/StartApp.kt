package start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * Starts the app the way a user would, with Robolectric as its host: the backend stand-in, then
 * the launcher activity; prints the screen, carries out the steps it is given and saves the screen.
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
 *       -Dsteps="type:login_id=doctor01;type:password=password01;tap:login_button" -Dpng=target/screen.png
 *
 * A step is `tap:<id or text>`, `type:<id>=<text>`, `back` or `wait`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val activities = mutableListOf<Activity>()

    @Test
    fun start() {
        val backend = Backend().start()
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            open(launch)
            printScreen()
            System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
                println("> $step")
                run(step.trim())
                printScreen()
            }
            System.getProperty("png")?.let { save(File(it)) }
        } finally {
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        activities += Robolectric.buildActivity(cls, intent).setup().get()
        settle()
    }

    private val top: Activity get() = activities.last { !it.isFinishing && !it.isDestroyed }

    private fun run(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> find(arg)?.performClick() ?: println("  no view '$arg'")
            "type" -> (find(arg.substringBefore('=')) as? EditText)?.setText(arg.substringAfter('='))
            "back" -> top.onBackPressed()
            else -> Unit
        }
        settle()
    }

    /** Lets the main thread, the background work and the activities that were started catch up. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
                ?: activities.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            if (started?.component != null) open(started) else Thread.sleep(100)
        }
    }

    private fun find(key: String): View? {
        val root = top.window.decorView
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return (if (id != 0) root.findViewById<View>(id) else null)
            ?: views(root).firstOrNull { (it as? TextView)?.text?.toString() == key && it.isShown }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun printScreen() {
        println("== ${top.javaClass.simpleName}")
        fun walk(v: View, depth: Int) {
            if (!v.isShown) return
            val id = if (v.id != View.NO_ID) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            if (id != null || text.isNotEmpty() || v is ViewGroup && depth < 2)
                println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it), depth + 1) } }
        }
        walk(top.window.decorView, 0)
    }

    private fun save(file: File) {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
