/*
 * IOException that keeps the timeout's cause and maps to the timeout text.
 */
package app.error

import java.io.IOException

class RequestTimeoutException(e: Exception) : IOException(e)
