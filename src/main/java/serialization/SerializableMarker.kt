/*
 * Marker annotation with no parameters, kept at runtime, for classes and type uses.
 */
package serialization

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class SerializableMarker
