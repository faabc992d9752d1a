/*
 * Drives the app through one scripted session under Robolectric. start starts a Backend before
 * anything else and stops it in the finally block, so the backend is stopped even when a step
 * throws. In between, AppHost launches the app and each step read from the steps property is
 * handed to AppHost. The screen is printed after the launch and again after every step.
 * printScreen walks each root view that AppHost reports, and save renders the top activity's decor
 * view to a PNG when the png property is set. All three methods use the one host field, so they
 * all see the same running app.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * Starts the app the way a user would, with Robolectric as its host: the backend stand-in, then
 * the launcher activity; prints the screen, carries out the steps it is given and saves the screen.
 *
 *   mvn -q test-compile surefire:test -Dtest=StartApp \
 *       -Dsteps="type:loginIdEdit=doctor01;type:passwordEdit=password01;tap:loginButton" -Dpng=target/screen.png
 *
 * A step is `tap:<id or text>` (on a Compose screen, its text), `type:<id>=<text>` or `back`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class StartApp {
    private val host = AppHost()

    @Test
    fun start() {
        val backend = Backend().start()
        try {
            host.launch()
            printScreen()
            // Blank pieces are dropped, so a missing property or stray separators give no steps:
            // "back;;tap:ok;" runs "back" and then "tap:ok".
            System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
                println("> $step")
                // Only the first ':' splits, so "type:a=b:c" gives verb "type" and arg "a=b:c"; a
                // step with no ':' gets an empty arg.
                val (verb, arg) = step.trim().split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // A failed tap is printed and the run goes on, while a type or back that throws
                // ends the test. An unknown verb does nothing, but it is still echoed and followed
                // by a screen print. With no '=' in a type step, both halves are the whole arg, so
                // "type:name" passes "name" as both id and text.
                when (verb) {
                    "tap" -> runCatching { host.tap(arg) }.onFailure { println("  ${it.message}") }
                    "type" -> host.type(arg.substringBefore('='), arg.substringAfter('='))
                    "back" -> host.top.onBackPressed().also { host.settle() }
                }
                printScreen()
            }
            System.getProperty("png")?.let { save(File(it)) }
        } finally {
            backend.stop()
        }
    }

    private fun printScreen() {
        println("== ${host.top.javaClass.simpleName}")
        fun walk(v: View, depth: Int) {
            // isShown is false when this view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!v.isShown) return
            // getResourceEntryName throws for an id it cannot name; runCatching turns that into no
            // id.
            val id = if (v.id != View.NO_ID) runCatching { host.app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            // A view is listed if it has a named id or text, or if it is a group at depth 0 or 1,
            // so each root's frame shows even without labels; its children are walked either way.
            if (id != null || text.isNotEmpty() || v is ViewGroup && depth < 2)
                println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
            // Compose draws its text without child Views, so the host supplies those texts, and
            // they print one level deeper.
            if (v is RootForTest) host.composeTexts(v).forEach { println("  ".repeat(depth + 1) + "\"$it\"") }
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it), depth + 1) } }
        }
        host.roots().forEach { walk(it, 0) }
    }

    private fun save(file: File) {
        val root = host.top.window.decorView
        // createBitmap rejects a zero width or height, as happens before the first layout, so each
        // side is made at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // absoluteFile gives a bare name like screen.png a parent directory, where parentFile
        // would otherwise be null.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
