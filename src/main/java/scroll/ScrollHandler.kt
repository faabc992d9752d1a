/*
 * Handler reporting whether it consumed a rotary scroll horizontally or vertically.
 */
package scroll

import handler.Handler

interface ScrollHandler : Handler {
    fun consumeHorizontal(event: RotaryScrollEvent): Boolean
    fun consumeVertical(event: RotaryScrollEvent): Boolean
}
