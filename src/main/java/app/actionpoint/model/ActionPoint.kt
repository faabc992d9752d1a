package app.actionpoint.model

import java.time.YearMonth
import webinar.reward.Reward

/** One month of viewing history: the points earned and how many titles were watched. */
data class ActionPoint(
    val yearMonth: YearMonth,
    val reward: Reward,
    val watchedTitlesCount: Int,
)
