/*
 * Contract for writing a T to an Encoder, paired with the SerialDescriptor that describes it.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface Serializer<T> {
    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
