package app.logging

/**
 * Logs a message at the `Error` level with a throwable, if the logger's minimum level allows it.
 *
 * @param logger The logger to use.
 * @param message The message to log.
 * @param throwable The throwable to log.
 */
fun logError(logger: Logger, message: String, throwable: Throwable) {
    // This compares by declaration order in Logger.Level, so Error passes for any minimum up to
    // and including Error.
    if (logger.getLevel() <= Logger.Level.Error) {
        logger.log(message, Logger.Level.Error, null, throwable)
    }
}
