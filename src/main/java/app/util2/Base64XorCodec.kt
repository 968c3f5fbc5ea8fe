/*
 * Undoes a byte-level encoding: Base64-decodes the input, subtracts a fixed offset from the first
 * byte, XORs every later byte with the preceding still-encoded byte, then subtracts a second
 * offset from all bytes. decodeString passes null through and uses UTF-8 on both sides.
 */
package app.util2

import android.util.Base64

/**
 * Decodes Base64 data that was additionally obfuscated with XOR chaining and byte offsets.
 */
object Base64XorCodec {
    @JvmStatic
    fun decodeBytes(pSecureData: ByteArray): ByteArray {
        val data = Base64.decode(pSecureData, 0)

        val secretData = ByteArray(data.size)

        secretData[0] = (data[0] - 0x55).toByte()
        for (i in 1 until data.size) {
            secretData[i] = (data[i].toInt() xor data[i - 1].toInt()).toByte()
        }
        for (i in secretData.indices) {
            secretData[i] = (secretData[i] - 0x3).toByte()
        }

        return secretData
    }

    @JvmStatic
    fun decodeString(pSecureString: String?): String? {
        if (pSecureString == null) return null

        val secureStringBytes = pSecureString.toByteArray(Charsets.UTF_8)
        val decodedBytes = decodeBytes(secureStringBytes)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
