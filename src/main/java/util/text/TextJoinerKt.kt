/*
 * Joins list elements into a string with a separator, prefix, postfix and an optional limit, and
 * offers helpers that throw. joinToString creates a StringBuilder and passes it to joinTo. joinTo
 * calls appendElement for each element it keeps.
 */
package util.text

private fun <T> appendElement(
  buffer: Appendable,
  element: T,
  transform: ((T) -> CharSequence)?,
) {
  if (transform != null) {
    buffer.append(transform(element))
  } else if (element == null || element is CharSequence) {
    // A null element is passed to append as a null CharSequence, which Appendable writes as the
    // text "null".
    buffer.append(element?.let { it as CharSequence })
  } else if (element is Char) {
    buffer.append(element)
  } else {
    buffer.append(element.toString())
  }
}

private fun <T, A : Appendable> joinTo(
  list: List<T>,
  buffer: A,
  separator: CharSequence,
  prefix: CharSequence,
  postfix: CharSequence,
  limit: Int,
  truncated: CharSequence,
  transform: ((T) -> CharSequence)?,
): A {
  buffer.append(prefix)

  var count = 0
  for (index in list.indices) {
    val element = list[index]
    count += 1
    // The separator is written before the limit check. For [a, b, c] with limit 2, the result is
    // "a, b, ..." with a separator before the marker.
    if (count > 1) buffer.append(separator)
    if (limit < 0 || count <= limit) {
      appendElement(buffer, element, transform)
    } else {
      break
    }
  }

  if (limit in 0..<count) buffer.append(truncated)
  buffer.append(postfix)
  return buffer
}

fun <T> List<T>.joinToString(
  separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "",
  limit: Int = -1, truncated: CharSequence = "...",
  transform: ((T) -> CharSequence)? = null,
): String {
  return joinTo(this, StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

fun throwUnsupported(message: String) {
  throw UnsupportedOperationException(message)
}
