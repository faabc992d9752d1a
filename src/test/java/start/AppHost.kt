/*
 * Drives the real app under Robolectric as both the system and the user would. It keeps its own
 * task of ActivityControllers: open pauses the front activity, builds and resumes the new one,
 * stops the one below and records which activity is waiting for a result. After every action,
 * settle pumps the main looper in 100 ms steps. On each step it grants permission requests and
 * follows the app's own activity starts. It also destroys finished activities and delivers their
 * results, stopping once the screen has stayed still. find, tap and type locate views by resource
 * id name or by their shown text, and fall back to Compose semantics nodes.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The host's part of running the app under Robolectric: starts activities as Android would,
 * follows the ones the app starts, and finds, taps and types into views by id name or text.
 */
class AppHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    /** The activities in the task, the bottom one first, with the one in front resumed and the others stopped. */
    private val task = mutableListOf<ActivityController<out Activity>>()
    /**
     * Still holds finished and destroyed activities, which is why callers filter on isFinishing
     * and isDestroyed.
     */
    private val activities get() = task.map { it.get() }
    /**
     * The one controller currently resumed; null before the first open.
     */
    private var resumed: ActivityController<out Activity>? = null
    /**
     * lastRequestedPermission keeps returning the same request, so this set makes sure each
     * request is answered only once.
     */
    private val answered = mutableSetOf<PermissionsRequest>()
    /** The activities started for a result: the one that asked and its request code. */
    private val results = mutableMapOf<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Int>>()

    /**
     * The newest activity that is neither finishing nor destroyed; it throws
     * NoSuchElementException if none is left.
     */
    val top: Activity get() = activities.last { !it.isFinishing && !it.isDestroyed }

    val openActivities: Int get() = activities.count { !it.isFinishing && !it.isDestroyed }

    /**
     * Throws if the package declares no launcher activity.
     */
    fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent, requestCode: Int = -1) {
        // A CLEAR_TASK start finishes every earlier activity; settle then destroys them and
        // resumes nothing below.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.finish() }
        // Only explicit intents work: an intent without a component throws here.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // A device's media player finds any sound the app hands it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The front activity is paused before the new one is created, in Android's order; below is
        // null on the first launch.
        val below = resumed?.pause()
        // setup takes the new activity through create, start and resume, and it joins the task as
        // its new top.
        resumed = Robolectric.buildActivity(cls, intent).setup().also { task += it }
        // A result link is recorded only when a caller exists and a request code was given; a
        // plain start passes -1 and records nothing.
        if (below != null && requestCode >= 0) results[resumed!!] = below to requestCode
        // The activity underneath is stopped only after the new one is in front.
        below?.stop()
        settle()
    }

    /** Lets the main thread, the background work and the activities that were started catch up. */
    fun settle() {
        // A snapshot of the count of live activities together with all shown texts; quiet counts
        // the 100 ms rounds in a row that match the snapshot.
        var screen: Any? = null
        var quiet = 0
        val end = System.currentTimeMillis() + 6000
        // Until the screen has stayed the same for 1.5 s, at most 6 s.
        while (quiet < 15 && System.currentTimeMillis() < end) {
            // The app's clock moves by the time that passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Answered before starts are checked, so an activity that waits on a permission can
            // move on during this same round.
            answerPermissionRequests()
            // Each start is recorded twice, with and without its request code (-1 for none).
            val started = shadowOf(task.first().get()).nextStartedActivityForResult?.also { shadowOf(app).nextStartedActivity }
            // Only starts inside the app's own package are followed; open settles again, so
            // returning here ends this loop. Starts of other apps, such as a browser, are dropped.
            if (started?.intent?.component?.packageName == app.packageName) return open(started.intent, started.requestCode)
            // A finished activity goes away and the one under it comes to the front again, as on a device.
            task.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { gone ->
                if (gone == resumed) gone.pause()
                // A finished activity goes through stop and then destroy, and it stays in the task
                // list as destroyed.
                gone.stop().destroy()
                // Its result goes back to the activity that asked for it, as it comes to the front again.
                results.remove(gone)?.let { (caller, code) ->
                    shadowOf(caller.get()).callOnActivityResult(code, shadowOf(gone.get()).resultCode, shadowOf(gone.get()).resultIntent)
                }
                // The newest activity that is not finishing is restarted and resumed; resumed
                // becomes null if every activity has finished.
                if (gone == resumed) resumed = task.lastOrNull { !it.get().isFinishing }?.also { it.restart().resume() }
            }
            val now = listOf(activities.count { !it.isDestroyed }, texts())
            // Any change in the count of live activities or in the texts resets quiet to 0, and a
            // full second of the 6 s budget passes before quiet can reach 15.
            quiet = if (now == screen) quiet + 1 else 0
            screen = now
            // A real sleep, so that background threads such as network replies move on between
            // rounds.
            Thread.sleep(100)
        }
    }

    /** The system's permission dialog, answered as a user who taps Allow. */
    private fun answerPermissionRequests() = activities.forEach { activity ->
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) } ?: return@forEach
        // Granted first, so permission checks made from the callback already see the grant.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
        )
    }

    /** What [what] finds once the app has caught up, waiting a few more times if it is still missing (a slow reply). */
    fun <T> await(what: () -> T?): T? {
        // Makes up to four settle rounds, each of up to 6 s. For example, a value found on the
        // third try returns after two rounds, and the fifth call gives null if it is still
        // missing.
        repeat(4) { what()?.let { return it }; settle() }
        return what()
    }

    /** The windows on screen, the top one first: open dialogs (such as bottom sheets), then the activity. */
    fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            top.window.decorView

    fun find(key: String): View? {
        // A name that is not an app id is tried as a framework id, such as the dialog button id
        // button1; if both lookups return 0, only text matching is left.
        val id = app.resources.getIdentifier(key, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(key, "id", "android")
        // The first root with a match wins, so a dialog's view is found before the activity behind
        // it; text must match exactly and be shown.
        return roots().firstNotNullOfOrNull { root ->
            (if (id != 0) root.findViewById<View>(id) else null)
                ?: views(root).firstOrNull { (it as? TextView)?.text?.toString() == key && it.isShown }
        }
    }

    /** Taps the view, or the nearest clickable view around it, as a finger would; on a Compose screen, the element with that text. */
    fun tap(key: String) {
        // A View is preferred, and a Compose node whose text contains the key is used only when no
        // view matches.
        val target = await { find(key) ?: composeNodes().firstOrNull { key in nodeTexts(it) } }
        var view = target as? View
        if (view == null) {
            val node = checkNotNull(target as? SemanticsNode) { "no view '$key' on ${top.javaClass.simpleName}" }
            // Walks from the node up through its parents to the first one with an OnClick action;
            // firstNotNullOf throws if no ancestor has one.
            generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()
            return settle()
        }
        // Climbs to the nearest clickable ancestor; if it reaches the root without finding one,
        // the click goes to that root view.
        while (!view!!.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    /** The elements that Compose shows, merged as a screen reader reads them. */
    private fun composeNodes(): List<SemanticsNode> =
        roots().flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { composeNodes(it) }

    private fun composeNodes(root: RootForTest): List<SemanticsNode> {
        // Depth first, with each parent listed before its children.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    /** The texts of the elements that a Compose view shows. */
    fun composeTexts(root: RootForTest): List<String> = composeNodes(root).flatMap { nodeTexts(it) }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun type(key: String, text: String) {
        (checkNotNull(await { find(key) }) { "no view '$key' on ${top.javaClass.simpleName}" } as EditText).setText(text)
        settle()
    }

    /** The texts on the screen. */
    fun texts(): List<String> =
        roots().flatMap { views(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } +
            composeNodes().flatMap { nodeTexts(it) }

    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The defaults are the credentials that the tests log in with successfully; a different
     * password leaves the app on the login screen.
     */
    fun login(id: String = "doctor01", password: String = "password01") {
        type("loginIdEdit", id)
        type("passwordEdit", password)
        tap("loginButton")
    }
}
