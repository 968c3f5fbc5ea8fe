package co.tallato.sdk.payload_encryption

import android.util.Base64
import co.tallato.sdk.PrivateKey
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the pass payload with the rider's signing key. The key comes from the server encrypted
 * (AES/CBC, base64, with its own iv) under the SHA-256 of the rider's person attribute data; once
 * decrypted it is a PKCS#8 EC key that signs with SHA256withECDSA.
 */
class PayloadEncryption {

    /** The key whose validity window holds the present time, or null when none does. */
    fun getCurrentValidPrivateKey(privateKeys: List<PrivateKey>?): PrivateKey? {
        val now = Date()
        return privateKeys?.firstOrNull { key ->
            val from = parseDate(key.validFrom)
            val to = parseDate(key.validTo)
            from != null && to != null && !now.before(from) && !now.after(to)
        }
    }

    @Throws(Exception::class)
    fun sign(data: ByteArray, privateKey: PrivateKey, personAttributeData: String?): ByteArray {
        val secret = MessageDigest.getInstance("SHA-256").digest((personAttributeData ?: "").toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret, "AES"),
            IvParameterSpec(Base64.decode(privateKey.iv, Base64.DEFAULT)))
        val keyBytes = cipher.doFinal(Base64.decode(privateKey.encryptedPrivateKey, Base64.DEFAULT))
        val key = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(keyBytes))
        val signature = Signature.getInstance("SHA256withECDSA")
        signature.initSign(key)
        signature.update(data)
        return signature.sign()
    }

    private fun parseDate(value: String?): Date? {
        if (value == null) return null
        for (pattern in DATE_PATTERNS) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(value)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    companion object {
        private val DATE_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss")
    }
}
