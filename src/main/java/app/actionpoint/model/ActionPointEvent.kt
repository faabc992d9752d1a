package app.actionpoint.model

import java.time.ZonedDateTime
import webinar.reward.Reward

/** One entry of the action-point history. */
data class ActionPointEvent(
    val title: String,
    val reward: Reward,
    val date: ZonedDateTime,
)
