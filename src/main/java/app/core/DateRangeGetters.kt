package app.core

/**
 * The start of a range, in the getter form some screens call.
 */
fun DateRange.getStart(): Timestamp = start
