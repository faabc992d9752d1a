package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of running the app under Robolectric: starts activities as Android would,
 * follows the ones the app starts, and finds, taps and types into views by id name or text.
 */
class AppHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private val activities = mutableListOf<Activity>()

    val top: Activity get() = activities.last { !it.isFinishing && !it.isDestroyed }

    fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        activities += Robolectric.buildActivity(cls, intent).setup().get()
        settle()
    }

    /** Lets the main thread, the background work and the activities that were started catch up. */
    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
                ?: activities.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            if (started?.component != null && started.component!!.packageName == app.packageName) open(started)
            else Thread.sleep(100)
        }
    }

    fun find(key: String): View? {
        val root = top.window.decorView
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return (if (id != 0) root.findViewById<View>(id) else null)
            ?: views(root).firstOrNull { (it as? TextView)?.text?.toString() == key && it.isShown }
    }

    fun tap(key: String) {
        checkNotNull(find(key)) { "no view '$key' on ${top.javaClass.simpleName}" }.performClick()
        settle()
    }

    fun type(key: String, text: String) {
        (find(key) as EditText).setText(text)
        settle()
    }

    /** The texts on the screen. */
    fun texts(): List<String> =
        views(top.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun login(id: String = "doctor01", password: String = "password01") {
        type("loginIdEdit", id)
        type("passwordEdit", password)
        tap("loginButton")
    }
}
