/*
 * Suspending send; any Exception it throws becomes an OccurredException event.
 */
package contact

interface ContactRepository {
     suspend fun sendMessage(
        message: String
    )
}
