package review

import java.time.ZonedDateTime

/**
 * A null from getLastRequestedDate means no request was ever made.
 */
interface ReviewRepository {
    /** 最後に評価のリクエストを実行した日付を更新する
     * @param lastRequestedDate 最後に評価のリクエストを実行した日付
     */
    suspend fun saveLastRequestedDate(lastRequestedDate: ZonedDateTime)

    /** 前回に評価のリクエストを実行した日付を取得する
     * @return 前回に評価のリクエストを実行した日付
     */
    suspend fun getLastRequestedDate(): ZonedDateTime?
}
