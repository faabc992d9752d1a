/*
 * Percent-encodes a string per the RFC 3986 unreserved set. The text is converted to UTF-8 bytes.
 * Letters, digits and - . _ ~ are copied, and every other byte becomes % plus two uppercase hex
 * digits.
 */
package util.url

private fun Int.isUnreservedChar(): Boolean {
  when {
    this in 0x61..0x7a -> return true// Alpha(lowercase): a..z(97..122)
    this in 0x41..0x5a -> return true// Alpha(uppercase): A..Z(65..90)
    this in 0x30..0x39 -> return true// Digit: 0..9(48..57)
    this == 0x2d -> return true// hyphen(45)
    this == 0x2e -> return true// period(46)
    this == 0x5f -> return true// underscore(95)
    this == 0x7e -> return true// tilde(126)
  }
  return false
}

private fun Int.toPercentHex(): String {
  // convert to HEX digit
  val digit = toString(radix = 16).uppercase()// 2^4(16) - FF
  val hex = if (digit.length == 1) "0$digit" else digit
  return "%$hex"
}

fun String.encode(): String {
  val buffer = StringBuilder()
  val uri = encodeToByteArray()
  for (b in uri) {
    // Masking with 0xFF turns the negative bytes of multi-byte characters into 128..255, so é
    // encodes as %C3%A9.
    val code = b.toInt() and 0xFF
    if (code.isUnreservedChar()) {
      buffer.append(code.toChar())
    } else {
      buffer.append(code.toPercentHex())
    }
  }
  return buffer.toString()
}
