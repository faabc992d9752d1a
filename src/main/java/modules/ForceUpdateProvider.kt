/*
 * Each call returns a new navigation.Navigator typed as ActivityUrlOpener, which opens the store
 * page.
 */
package modules

import app.ui.activity.ActivityUrlOpener
import navigation.Navigator

object ForceUpdateProvider {
    @JvmStatic
    fun provide(module: ActivityModule): ActivityUrlOpener = Navigator()
}
