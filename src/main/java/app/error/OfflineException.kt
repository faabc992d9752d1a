/*
 * Marks a missing network as an IOException and maps to the offline text.
 */
package app.error

import java.io.IOException

class OfflineException : IOException()
