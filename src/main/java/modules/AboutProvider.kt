/*
 * Each call returns a new LicenseAndPolicyNavigator as LicenseAndPolicyNavigation; @JvmStatic lets
 * Java call provide statically.
 */
package modules

import app.about.LicenseAndPolicyNavigation
import app.navigation.LicenseAndPolicyNavigator

object AboutProvider {
    @JvmStatic
    fun provide(module: ActivityModule): LicenseAndPolicyNavigation = LicenseAndPolicyNavigator()
}
