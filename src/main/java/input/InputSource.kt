/*
 * Inline Int wrapper with a private constructor, so only the touch and keyboard constants can be
 * created; toString names them.
 */
package input

@JvmInline
value class InputSource private constructor(
    private val value: Int
) {
    companion object {
        val touchValue = InputSource(1)
        val keyboardValue = InputSource(2)
    }

    override fun toString(): String =
        when (this) {
            touchValue -> "Touch"
            keyboardValue -> "Keyboard"
            else -> "Error"
        }
}
