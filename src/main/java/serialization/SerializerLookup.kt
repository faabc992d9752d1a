/*
 * Extension helpers on SerializerBase that find a serializer for decoding by subtype id, or for
 * encoding by the value given. When nothing is found, they pass the key with
 * registeredSerializers() to SerializerErrors.
 */
package serialization

import decoding.StructDecoder
import serializers.SerializerBase
import serializers.SerializerErrors
import kotlinx.serialization.encoding.Encoder

/**
 * The id may be null, and it is passed unchanged both to the lookup and to the error.
 */
fun <T> SerializerBase<T>.findDecoderSerializer(decoder: StructDecoder, id: String?): Deserializer<T> =
    decoderSerializerOrNull(decoder, id) ?: SerializerErrors.throwSubtypeNotFound(id, registeredSerializers())

fun <T : Any> SerializerBase<T>.findEncoderSerializer(encoder: Encoder, value: T): Serializer<T> =
    encoderSerializerOrNull(encoder, value) ?: SerializerErrors.throwEncoderNotFound(value::class, registeredSerializers())
