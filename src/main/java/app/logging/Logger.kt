package app.logging

/**
 * Provides logging capabilities and severity level control for the application.
 *
 * Implementations of this interface are responsible for handling log messages at
 * different severity levels and for reporting the minimum level they process.
 */
interface Logger {

    /**
     * Log levels that can be used to categorize log messages.
     * The order of the levels is significant: it is compared against the minimum level.
     */
    enum class Level {
        /**
         * Declaration order sets the ordinals that level comparisons use, so Verbose is lowest and
         * Error highest. Reordering or inserting entries changes what every logger accepts.
         */
        Verbose,
        Debug,
        Info,
        Warn,
        Error
    }

    /**
     * Gets the minimum log level this logger instance will process.
     * Only messages at or above this level will be logged.
     */
    fun getLevel(): Level

    /**
     * Records a log message with the specified details.
     *
     * @param message The message to log.
     * @param level The [Level] that indicates the severity of the message.
     * @param tag An optional tag or category for the message, to help with filtering.
     * @param throwable An optional [Throwable] to include with the log message.
     */
    fun log(
        message: String,
        level: Level,
        tag: String?,
        throwable: Throwable?,
    )
}
