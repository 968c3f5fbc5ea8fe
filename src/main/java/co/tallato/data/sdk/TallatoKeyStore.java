package co.tallato.data.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Singleton that encrypts strings with AES-GCM, each with an IV of its own, and saves them as
 * "<Base64 IV>:<Base64 ciphertext>" in the "TallatoKeyStore" preferences. On Android 6.0+ the AES
 * key lives in the Android key store under KEY_ALIAS. On older releases a random AES key is kept
 * in preferences, wrapped by an RSA key pair held in the key store.
 */
class TallatoKeyStore {
    /**
     * Set only inside the synchronized getInstance. The context passed on the first call drives
     * setup, and later calls return the same instance whatever context they pass.
     */
    private static TallatoKeyStore INSTANCE = null;

    private KeyStore keyStore;

    private static final String AES_MODE = "AES/GCM/NoPadding";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";

    private static final String KEY_ALIAS_NEW = "Tallato";

    private static final String KEY_ALIAS = "Tallato, Inc.";

    private static final String SHARED_PREFERENCE_NAME = "TallatoKeyStore";

    private static final String PUBLIC_IV = "PUBLIC_IV";

    private static final String ENCRYPTED_KEY = "ENCRYPTED_AES_KEY";


    /**
     * Creates a crypto manager instance, generates a random IV, creates the
     * key store key, and if OS version < 23, creates a secret key.
     */
    private TallatoKeyStore(Context context) throws NoSuchPaddingException,
            NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            KeyStoreException, CertificateException, IOException {

        // Order matters: on older releases the RSA pair must exist before generateAESKey wraps a
        // key with it. A failure creating the AES key is thrown to the caller as a
        // KeyStoreException.
        generateEncryptKey(context);
        generateRandomIV(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                generateAESKey(context);
            } catch (Exception e) {
                throw new KeyStoreException(e);
            }
        }
    }

    /**
     * Singleton
     */
    public static synchronized TallatoKeyStore getInstance(Context context) throws
            NoSuchPaddingException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException {

        if (INSTANCE == null) {
            INSTANCE = new TallatoKeyStore(context);
        }
        return INSTANCE;
    }


    /**
     * Creates the key in the Android key store if it is missing: an AES key on Android 6.0+,
     * otherwise an RSA key pair which is used to encrypt the stored AES key.
     */
    private void generateEncryptKey(Context context) throws
            NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            KeyStoreException, CertificateException, IOException {

        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The Android key store is opened with load(null); it takes no stream or password.
        keyStore.load(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0 (Marshmallow) and later can keep AES keys in the key store
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                // Create new key if needed
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Randomized encryption is turned off so encrypt can pass its own IV. The key
                // store otherwise refuses a caller-supplied IV when encrypting.
                keyGenerator.init(
                        new KeyGenParameterSpec.Builder(KEY_ALIAS,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                .setRandomizedEncryptionRequired(false)
                                .build());
                keyGenerator.generateKey();
            }
        } else {

            // If generation under KEY_ALIAS throws, it is retried under KEY_ALIAS_NEW. An
            // exception from the retry propagates to the caller.
            if (!keyStore.containsAlias(KEY_ALIAS) && !keyStore.containsAlias(KEY_ALIAS_NEW)) {
                try {
                    generateSpecBuilder(context, KEY_ALIAS);
                } catch (Exception e) {
                    generateSpecBuilder(context, KEY_ALIAS_NEW);
                }
            }
        }
    }

    /**
     * Creates an RSA pair in the Android key store under the given alias, with a self-signed
     * certificate.
     */
    private void generateSpecBuilder(Context context, String KEY_ALIAS) throws
            NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        /**
         * Create a start and end time, for the validity range of the key pair that's about to be
         * generated
         */
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The certificate is valid from now until 30 years later; a key created in year Y expires
        // in year Y+30.
        end.add(Calendar.YEAR, 30);
        // Every certificate made here gets serial number 10 and the subject "CN=<alias>".
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        //Create a new key pair
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", ANDROID_KEY_STORE);
        keyPairGenerator.initialize(spec);
        keyPairGenerator.generateKeyPair();
    }

    /**
     * Returns the alias the RSA pair was created under.
     */
    private String getRsaAlias() throws KeyStoreException {
        return keyStore.containsAlias(KEY_ALIAS) ? KEY_ALIAS : KEY_ALIAS_NEW;
    }

    /**
     * Generates a random 12 byte IV once and stores it in shared preferences. It decrypts the
     * values stored before each value carried an IV of its own.
     */
    private void generateRandomIV(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String stringValue = sharedPreferences.getString(PUBLIC_IV, null);
        // The IV is created once per install. A value stored without an IV of its own was sealed
        // with it, and decrypting only works with the same IV that was used to encrypt.
        if (stringValue == null) {
            SecureRandom random = new SecureRandom();
            // 12 bytes is a 96-bit IV, passed to GCMParameterSpec. Base64.DEFAULT adds a line
            // break, which Base64.decode ignores.
            String IV = Base64.encodeToString(random.generateSeed(12), Base64.DEFAULT);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PUBLIC_IV, IV);
            editor.apply();
        }
    }

    /**
     * Pre Android 6.0 (Marshmallow) does not support AES Key stores. On these devices we
     * encrypt/decrypt data using AES but we use RSA to encrypt and store the AES key
     */
    private byte[] rsaEncrypt(byte[] input) throws Exception {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(getRsaAlias(), null);
        Cipher cipher = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        // Encrypts with the certificate's public key; only the matching private key in the key
        // store can reverse it.
        cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
        cipherOutputStream.write(input);
        // close() finishes the cipher, so the output is complete only after this call.
        cipherOutputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Pre Android 6.0 (Marshmallow) does not support AES Key stores. On these devices we
     * encrypt/decrypt data using AES but we use RSA to encrypt and store the AES key
     */
    private byte[] rsaDecrypt(byte[] input) throws Exception {
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(getRsaAlias(), null);
        Cipher cipher = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(input), cipher);
        // Reads byte by byte until the stream ends. Here the result is the 16-byte AES key.
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i).byteValue();
        }
        return bytes;
    }

    /**
     * Generates a 128 bit AES key and stores it in SharedPrefs. Remember this is only for pre Android 6.0
     */
    private void generateAESKey(Context context) throws Exception {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String encryptedKeyStr = sharedPreferences.getString(ENCRYPTED_KEY, null);
        // Runs once per install. An existing wrapped key is kept, so data encrypted earlier can
        // still be decrypted.
        if (encryptedKeyStr == null) {
            // 16 random bytes make a 128-bit AES key. Only its RSA-wrapped Base64 form is saved.
            byte[] key = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            byte[] encryptedKey = rsaEncrypt(key);
            String encrypted = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(ENCRYPTED_KEY, encrypted);
            edit.apply();
        }
    }

    private Key getAESKeyFromKS() throws NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, KeyStoreException, CertificateException,
            IOException, UnrecoverableKeyException {

        // Reopens the key store on every call and replaces the field.
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        // Null if no entry exists under KEY_ALIAS. The cast throws if the entry is not a secret
        // key.
        SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        return key;
    }

    /**
     * Gets Secret key from shared prefs. For pre Android 6.0
     */
    private Key getSecretKey(Context context) throws Exception {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Needs ENCRYPTED_KEY to have been stored by generateAESKey.
        byte[] encryptedKey = Base64.decode(sharedPreferences.getString(ENCRYPTED_KEY, null), Base64.DEFAULT);
        byte[] aes = rsaDecrypt(encryptedKey);
        SecretKeySpec secretKeySpec = new SecretKeySpec(aes, "AES");
        return secretKeySpec;
    }

    /**
     * Encrypts data and stores it in shared preferences under the given label.
     */
    void encrypt(Context context, String value, String data) throws
            NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {

        // value is the preference key the ciphertext is saved under; data is the plaintext.
        Cipher c;

        // A fresh random 12-byte IV for every value, as GCM must never seal two values with the
        // same key and IV. It is stored in front of the ciphertext.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            c = Cipher.getInstance(AES_MODE);
            // Init failures are thrown to the caller as IllegalStateException carrying the
            // original cause.
            try {
                // GCM with a 128-bit tag makes the ciphertext 16 bytes longer than the input. For
                // example, a 16-character ASCII id becomes 32 bytes.
                c.init(Cipher.ENCRYPT_MODE, getAESKeyFromKS(), new GCMParameterSpec(128, iv));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            c = Cipher.getInstance(AES_MODE);
            try {
                c.init(Cipher.ENCRYPT_MODE, getSecretKey(context), new GCMParameterSpec(128, iv));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        byte[] encodedBytes = c.doFinal(data.getBytes("UTF-8"));
        // ':' is not a Base64 character, so decrypt can split the IV off again.
        String encryptedInString = Base64.encodeToString(iv, Base64.NO_WRAP) + ":"
                + Base64.encodeToString(encodedBytes, Base64.DEFAULT);
        setStringToSharedPrefs(context, value, encryptedInString);
    }

    /**
     * Decrypts data stored using encrypt(). The string label should be the same
     */
    String decrypt(Context context, String value) throws
            NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {

        Cipher c;
        Exception initError = null;

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String IVStr = sharedPreferences.getString(PUBLIC_IV, null);
        String fromStorage = getStringFromSharedPrefs(context, value);
        // A value stored as "<IV>:<ciphertext>" carries its own IV; one without ':' was sealed with
        // PUBLIC_IV.
        int ivEnd = fromStorage == null ? -1 : fromStorage.indexOf(':');
        if (ivEnd >= 0) {
            IVStr = fromStorage.substring(0, ivEnd);
            fromStorage = fromStorage.substring(ivEnd + 1);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            c = Cipher.getInstance(AES_MODE);
            try {
                c.init(Cipher.DECRYPT_MODE, getAESKeyFromKS(), new GCMParameterSpec(128, Base64.decode(IVStr, Base64.DEFAULT)));
            } catch (Exception e) {
                e.printStackTrace();
                initError = e;
            }
        } else {
            c = Cipher.getInstance(AES_MODE);
            try {
                c.init(Cipher.DECRYPT_MODE, getSecretKey(context), new GCMParameterSpec(128, Base64.decode(IVStr, Base64.DEFAULT)));
            } catch (Exception e) {
                e.printStackTrace();
                initError = e;
            }
        }

        // A missing or empty entry returns null without calling doFinal, so reading a label never
        // written is not an error.
        if (TextUtils.isEmpty(fromStorage)) {
            return null;
        } else {
            if (initError != null) {
                throw new IllegalStateException(initError);
            }
            byte[] encoded = Base64.decode(fromStorage.getBytes("UTF-8"), Base64.DEFAULT);
            // GCM checks the tag here. Data sealed with a different key or IV throws
            // AEADBadTagException, a BadPaddingException.
            byte[] decryptedBytes = c.doFinal(encoded);
            // encrypt stored UTF-8 bytes, and the platform default charset on Android is UTF-8.
            return new String(decryptedBytes);
        }

    }

    private String getStringFromSharedPrefs(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(value, null);
    }

    private void setStringToSharedPrefs(Context context, String value, String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(value, data);
        edit.apply();
    }

}
