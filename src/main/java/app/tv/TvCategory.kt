package app.tv

/**
 * TV(Mediaファイル)のカテゴリ。
 *
 * @property id TVのカテゴリIDを示す。
 * @property name TVのカテゴリ名を示す。
 */
data class TvCategory(
    val id: TvCategoryId,
    val name: String
)
