/*
 * Int formatters: default-locale digit grouping, and an explicit sign (5 becomes +5).
 */
package app.ui.ext

fun Int.formatThousands(): String {
    return "%,d".format(this)
}

fun Int.formatSigned(): String {
    return "%+d".format(this)
}
