package app.onepoint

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
)
