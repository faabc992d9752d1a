/*
 * String resource ids for formatting a session's time range and its VOD period.
 */
package resource

import com.m3.webinar.R

/**
 * VOD_PERIOD_LABEL is the DateTimeFormatter pattern of the VOD end.
 */
object SessionStrings {
    val TIME_RANGE_FORMAT = R.string.format_time_range
    val VOD_PERIOD_LABEL = R.string.format_vod_period
}
