/*
 * Abstracts reading the current time; implementations return it from now().
 */
package app.core

import java.time.ZonedDateTime

interface Clock {
    fun now(): ZonedDateTime
}
