package app.onepoint

import app.core.UrlParams
import app.webinar.model.ScreenType
import app.webinar.model.StreamType

/**
 * A one-point content item: points for opening it (locked once opened) and for its contents.
 */
data class ActionPoint(
    val id: Int,
    val title: String,
    val url: String,
    val thumbnailUrl: String,
    val isLocked: Boolean,
    val points: Int,
    val contentsPoints: Int,
) {
    /**
     * A copy whose url carries the page's tracking parameters, as TelvanorItem.applyPageParams.
     */
    fun applyPageParams(pageContext: ScreenType, mkep: StreamType): ActionPoint =
        copy(url = UrlParams.appendParams(url, mapOf("pageContext" to pageContext.value, "mkep" to mkep.value)))
}
