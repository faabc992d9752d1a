/*
 * Lets the navigation menu refer to the settings navigation as Navigator.
 */
package feature.navigationmenu

import app.setting.SettingsNavigation

typealias Navigator = SettingsNavigation
