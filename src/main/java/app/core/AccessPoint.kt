/*
 * Enumerates access points; PRODUCTION is the only constant defined.
 */
package app.core

enum class AccessPoint {
    PRODUCTION
}
