/*
 * Identifies a category either by numeric id or as all channels.
 */
package app.tv

/**
 * TV(Mediaファイル)のカテゴリID。
 */
sealed class TvCategoryId {

    data class CategoryById(val id: Int) : TvCategoryId()

    /** TVの全チャンネルを示す。 */
    data object AllCategoryId : TvCategoryId()
}
