/*
 * Contract for reading a T from a Decoder, paired with the SerialDescriptor that describes it.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface Deserializer<T> {
    val descriptor: SerialDescriptor

    fun deserialize(decoder: Decoder): T
}
