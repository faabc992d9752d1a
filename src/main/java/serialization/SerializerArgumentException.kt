/*
 * Open IllegalArgumentException subtype that takes a message and an optional cause.
 */
package serialization

open class SerializerArgumentException : IllegalArgumentException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
