package app.tv

import app.core.UrlParams
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import java.time.ZonedDateTime

/**
 * TV(Mediaファイル)の動画について必要な情報だけに絞った実装。
 *
 * @property id MediaファイルのID。
 * @property title Mediaファイルのタイトル。
 * @property thumbnailUrl Mediaファイルのサムネ画像のURL。
 * @property duration Mediaファイルの再生時間。
 * @property speakerIconUrl スピーカーのアイコン画像URL。
 * @property speakerName スピーカーの名前。
 * @property articleUrl Mediaファイルの記事のURL。
 * @property publishedDate Mediaファイルの記事の公開日。
 */
data class TvItem(
    val id: Int,
    val title: String,
    val thumbnailUrl: String,
    val duration: Int,
    val speakerIconUrl: String,
    val speakerName: String,
    val articleUrl: String,
    val publishedDate: ZonedDateTime
) {
    /**
     * Returns a copy whose articleUrl has the pageContext and mkep parameters added, taken from
     * each enum's value. Every other field and the receiver are left unchanged.
     */
    fun addTrackingParams(
        pageContext: ScreenType,
        mkep: StreamType
    ): TvItem = copy(
        articleUrl = UrlParams.appendParams(
            uri = articleUrl,
            keyValues = mapOf(
                "pageContext" to pageContext.value,
                "mkep" to mkep.value
            )
        )
    )
}
