/*
 * A single contract turning text and a byte key into text.
 */
package auth

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface Encryptor {
  /**
   * Kotlin has no checked exceptions; this annotation only lists them in the method's Java
   * signature, so Java callers must catch or declare them.
   */
  @Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
  )
  /**
   * Transforms text using key; any of the listed key, cipher or padding exceptions may reach the
   * caller.
   */
  fun transform(text: String, key: ByteArray): String
}
