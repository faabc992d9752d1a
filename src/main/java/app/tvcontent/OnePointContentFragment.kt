package app.tvcontent

/**
 * All seven fields are non-null, so parsing requires each one present.
 */
data class OnePointContentFragment(
    val id: Int,
    val title: String,
    val detailUrl: String,
    val isOpened: Boolean,
    val openActivityPoint: Int,
    val contentsActivityPoint: Int,
    val thumbnailUrl: String,
) : X2.p_2.a_2
