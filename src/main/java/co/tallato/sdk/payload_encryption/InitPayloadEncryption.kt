/*
 * Builds a signed byte payload: the decoded Base64 payload, then the current key's version, then
 * an expiry time, then a signature over those bytes made with the currently valid private key and
 * the rider attribute "aii". The companion init puts the SpongyCastle provider first among
 * security providers when the class loads.
 */
package co.tallato.sdk.payload_encryption

import android.content.Context
import android.util.Base64
import co.tallato.sdk.PrivateKeyDatabaseManager
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import java.math.BigInteger
import java.security.Security
import java.util.concurrent.TimeUnit
import org.spongycastle.jce.provider.BouncyCastleProvider

class InitPayloadEncryption {

    companion object {
        init {
            Security.insertProviderAt(BouncyCastleProvider(), 1)
        }
    }

    private val payloadEncryption = PayloadEncryption()

    /**
     * This fun will return encrypted payload
     * Pass person attribute data of rider in identifiersRepository
     */
    @Throws(Exception::class)
    fun getEncryptedPayload(context: Context, payload:String, validityTimeInSeconds: Long = 150, identifiersRepository: IdentifiersRepository):ByteArray {
        val privateKeyDatabaseManager = PrivateKeyDatabaseManager.getInstance(context)
        val privateKeys = privateKeyDatabaseManager.privateKeys
        val personAttributeData = identifiersRepository.getAttribute("aii")
        //returns the currently valid key
        val privateKey = payloadEncryption.getCurrentValidPrivateKey(privateKeys)!!
        // Version and expiry are minimal big-endian two's-complement bytes, so their lengths vary;
        // for example, version 1 gives one byte.
        val keyVersion = BigInteger.valueOf(Integer.valueOf(privateKey.signatureKeyVersion).toLong()).toByteArray()
        // Expiry is the current Unix time in seconds plus validityTimeInSeconds, which is 150 by
        // default.
        val expiryTime = BigInteger.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + validityTimeInSeconds).toByteArray()
        val keyVersionAndExpiryTime = keyVersion.addAll(expiryTime)
        val byteArrayToSend = Base64.decode(payload, Base64.DEFAULT).addAll(keyVersionAndExpiryTime)
        // copyOf(56) cuts a longer signature to 56 bytes or pads a shorter one with zero bytes.
        val signature = payloadEncryption.sign(
            byteArrayToSend,
            privateKey,
            personAttributeData
        ).copyOf(56)
        return byteArrayToSend.addAll(signature)
    }

    private fun ByteArray.addAll(array2:ByteArray):ByteArray {
        val array1 = this
        // The copy is zero-padded to the joined length, and array2 then fills the tail.
        val joinedArray = array1.copyOf(array1.size + array2.size)
        System.arraycopy(array2, 0, joinedArray, array1.size, array2.size)
        return joinedArray
    }
}
