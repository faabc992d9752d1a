/*
 * Connection kinds a repository can report; UNAVAILABLE is NetworkStore's starting value.
 */
package app.network

enum class ConnectionType {
    CELLULAR,
    WIFI,
    UNAVAILABLE,
}
