/*
 * Runtime annotation that names a KSerializer class for a class or type use. By default it names
 * the KSerializer interface itself.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class WithSerializer(
    val with: KClass<out KSerializer<*>> = KSerializer::class,
)
