package serialization

import serializers.SerializerBase
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Reading the descriptor of this instance throws NullPointerException instead of returning null.
 */
class PlaceholderSerializer<T> : SerializerBase<T>() {
    // No descriptor is available; accessing it always fails.
    override val descriptor: SerialDescriptor
        get() = throw NullPointerException()
}
