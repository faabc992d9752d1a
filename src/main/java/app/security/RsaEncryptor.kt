/*
 * Encrypts a string with an RSA public key given as X.509-encoded bytes. It splits the string's
 * UTF-8 bytes into 214-byte chunks, encrypts each chunk with OAEP SHA-1 padding, joins the
 * ciphertexts in order and returns them as single-line Base64.
 */
package app.security

import android.util.Base64
import auth.Encryptor
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaEncryptor : Encryptor {
    override fun transform(password: String, key: ByteArray): String {
        // 按214个字节分块加密
        return KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(key))
            .let { publicKey ->
                password.toByteArray()
                    .toList()
                    .chunked(214)
                    .map {
                        // A new Cipher is built for each chunk. For example, a 300-byte password
                        // becomes chunks of 214 and 86 bytes, which gives two ciphertext blocks.
                        Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                            .run {
                                init(Cipher.ENCRYPT_MODE, publicKey)
                                doFinal(it.toByteArray())
                            }
                    }
                    .map { it.toList() }
                    .let {
                        Base64.encodeToString(
                            it.flatten().toByteArray(),
                            Base64.NO_WRAP
                        )
                    }
            }
    }

    companion object
}
