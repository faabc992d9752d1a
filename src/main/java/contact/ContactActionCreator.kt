/*
 * Launches a message send on the given scope and turns its progress, success or failure into
 * events sent through the dispatcher.
 */
package contact

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.core.EventDispatcher

class ContactActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val contactRepository: ContactRepository
) {
    fun sendMessage(
        message: String
    ) {
        // Returns at once; the send and every emit run inside the launched coroutine.
        coroutineScope.launch {
            try {
                dispatcher.emit(ContactEvent.ChangeProgressStatus(true))
                contactRepository.sendMessage(
                    message = message
                )
                dispatcher.emit(ContactEvent.Finish)
            } catch (exception: Exception) {
                Logger.logException(exception)
                dispatcher.emit(ContactEvent.OccurredException(exception))
            } finally {
                // Runs after both success and failure, so progress is cleared after Finish or
                // OccurredException.
                dispatcher.emit(ContactEvent.ChangeProgressStatus(false))
            }
        }
    }
}
