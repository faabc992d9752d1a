package app.tv

/**
 * Mediaファイルの配列。
 *
 * @property items Mediaファイルのリスト。
 * @property endCursor 続きの情報を取得する際に使用する文字列。
 */
data class TvListItem(
    val items: List<TvItem>,
    val endCursor: String?
)
