package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class for storing process data.
 *
 * @property pid Process id.
 * @property uuid UUID string.
 */
@Serializable
@SerialName("com.google.firebase.sessions.ProcessData")
data class ProcessData(
    val pid: Int,
    val uuid: String,
)
