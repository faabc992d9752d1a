/*
 * Top-level entry points that delegate serializer lookup. A class plus a reflective Type goes to
 * SerializerResolver, and a NamedValue goes to GenericSerializerResolver. The OrNull variants hand
 * back the resolvers' nullable results.
 */
package serialization

import modules.KClassRef
import types.NamedValue
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer

fun serializerFor(clazz: KClassRef, type: Type): KSerializer<Any> = SerializerResolver.resolve(clazz, type)

fun <T> serializerFor(valueType: NamedValue<T>): KSerializer<T> = GenericSerializerResolver.resolve(valueType)

fun serializerOrNullFor(clazz: KClassRef, type: Type): KSerializer<Any>? = SerializerResolver.resolveOrNull(clazz, type)

fun <T> serializerOrNullFor(valueType: NamedValue<T>): KSerializer<T>? = GenericSerializerResolver.resolveOrNull(valueType)
