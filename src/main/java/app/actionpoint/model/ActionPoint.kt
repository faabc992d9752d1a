package app.actionpoint.model

import java.time.YearMonth
import webinar.reward.Reward

/** One month of viewing history: the points earned and how many titles were watched. */
data class ActionPoint(
    val yearMonth: YearMonth,
    val reward: Reward,
    val watchedTitlesCount: Int,
) {
    /** The month's points, as the campaign tab's price row reads them. */
    val point: Reward get() = reward

    /** The titles watched that month, as the price row reads them. */
    val count: Int get() = watchedTitlesCount
}
