/*
 * Checks on the given scope whether a review request may be emitted, and persists when one last
 * was. Emitting saves nothing, so callers must record the date themselves.
 */
package review

import app.core.EventDispatcher
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val reviewRepository: ReviewRepository
) {

    /** 評価のリクエストのフローが実行可能か確認して、可能なら実行するアクションを放出する。不可能な場合はなにもしない。
     * @param now 現在時刻
     * @param screen 評価リクエストを実行するスクリーン
     */
    fun requestReviewIfPossible(now: ZonedDateTime, screen: Screen) {
        coroutineScope.launch {
            // With no saved date, the earliest possible time is used, so the check passes.
            val lastRequestedDate = reviewRepository.getLastRequestedDate() ?: OffsetDateTime.MIN.toZonedDateTime()
            // Strictly after: saved at noon on day 0, day 30 at noon still fails.
            if (now.isAfter(lastRequestedDate.plusDays(30))) {
                dispatcher.emit(ReviewAction.RequestReview(screen))
            }
        }
    }

    /** 最後に評価のリクエストを実行した日付を更新する
     * @param date 最後に評価のリクエストを実行した日付
     */
    fun updateReviewRequestedLastDate(date: ZonedDateTime) {
        coroutineScope.launch {
            reviewRepository.saveLastRequestedDate(date)
        }
    }
}
