/*
 * Exception type carrying a fixed message about a cancelled fling animation.
 */
package ui.gesture

import z.b_2

class FlingCancelledException : b_2("The fling animation was cancelled")
