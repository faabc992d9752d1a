/*
 * A Navigation component navigator that swaps tabs inside one container. navigate and
 * onLaunchSingleTop bring an entry's fragment into view before they record the entry in the
 * navigator state, and popBackStack shows the entry below the popped one before it pops. show
 * makes each change as one transaction committed at once. Destination reads its fragment class
 * from the android:name attribute in the navigation XML.
 */
package navigator

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * The contents screen's tab switcher: each destination's fragment is created once, kept in
 * [containerId] and shown or hidden, so a tab keeps its list and scroll position while another is
 * selected.
 */
@Navigator.Name("content")
class ContentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) : Navigator<ContentNavigator.Destination>() {

    override fun createDestination() = Destination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        // Each entry is shown and then pushed, so when several entries arrive the last one ends up
        // in view.
        entries.forEach { entry ->
            show(entry)
            state.push(entry)
        }
    }

    override fun onLaunchSingleTop(backStackEntry: NavBackStackEntry) {
        show(backStackEntry)
        // A single-top relaunch shows the same fragment again and lets the state swap in the new
        // entry instead of stacking a copy.
        state.onLaunchSingleTop(backStackEntry)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // If popUpTo is at index 0, the entry below is index -1 and nothing is shown; an entry
        // missing from the stack gives indexOf -1, so index -2, also null.
        val backStack = state.backStack.value
        // The tab below the popped ones comes back into view.
        backStack.getOrNull(backStack.indexOf(popUpTo) - 1)?.let { show(it) }
        state.pop(popUpTo, savedState)
    }

    private fun show(entry: NavBackStackEntry) {
        val destination = entry.destination as Destination
        // The destination id, as text, is the fragment tag, so each destination has at most one
        // fragment in the container and later visits find it again.
        val tag = destination.id.toString()
        val transaction = fragmentManager.beginTransaction()
        // Hides every other visible fragment in this container and caps it at STARTED; fragments
        // in other containers are left alone.
        fragmentManager.fragments
            .filter { it.id == containerId && it.tag != tag && !it.isHidden }
            .forEach { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        // A fragment that already exists is only shown again and keeps its original arguments;
        // only a newly created one gets entry.arguments.
        val fragment: Fragment = fragmentManager.findFragmentByTag(tag)
            ?.also { transaction.show(it) }
            ?: fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className)
                .also {
                    it.arguments = entry.arguments
                    transaction.add(containerId, it, tag)
                }
        // Only the tab in view is resumed; the hidden ones stay started.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        // Making the shown tab the primary navigation fragment lets its child fragment manager
        // handle back presses and nested navigation first.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // commitNow applies the change before returning, so the state update that follows sees the
        // fragment already in place.
        transaction.commitNow()
    }

    class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
        /**
         * Set from XML in onInflate; reading it before inflation, or when android:name is absent,
         * throws UninitializedPropertyAccessException.
         */
        lateinit var className: String

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.name))
            array.getString(0)?.let { className = it }
            // A TypedArray has to be recycled once its values are read.
            array.recycle()
        }
    }
}
