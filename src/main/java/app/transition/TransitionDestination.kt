/*
 * Enumerates where a screen transition can lead: fixed screens as objects, others carrying a
 * label, URL, content id or item.
 */
package app.transition

import app.telvanor.TelvanorItem

sealed class TransitionDestination {
    data object Campaign : TransitionDestination()
    data object ActionHistory : TransitionDestination()
    data object Pickup : TransitionDestination()
    data object Vod : TransitionDestination()
    data object Unreserved : TransitionDestination()
    /**
     * A plain class, so equal labels don't make instances equal.
     */
    class Unavailable(val label: String) : TransitionDestination()
    data class Web(val url: String) : TransitionDestination()
    data class HTMLContent(val id: String) : TransitionDestination()
    data class Telvanor(val item: TelvanorItem) : TransitionDestination()
}
