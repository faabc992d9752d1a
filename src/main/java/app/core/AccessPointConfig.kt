/*
 * Holds one mutable AccessPoint, PRODUCTION until setAccess overwrites it.
 */
package app.core

object AccessPointConfig {
    private var accessPoint: AccessPoint = AccessPoint.PRODUCTION
    
    fun setAccess(accessPoint: AccessPoint) {
        AccessPointConfig.accessPoint = accessPoint
    }
}
