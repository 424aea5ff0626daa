/*
 * Keeps the password in preferences as AES-GCM ciphertext plus its IV, both in Base64, using a key
 * in the Android Keystore that needs user authentication. The cipher is set up before the prompt
 * and handed to BiometricPrompt as a CryptoObject, so the key only becomes usable once a strong
 * biometric succeeds. encryptPrompt and decryptPrompt share getOrCreateKey and prompt;
 * authenticate uses the same prompt with no cipher. Callbacks run on the main thread. A failed
 * match keeps the prompt open, and only errors and successes reach the callers.
 */
package au.com.zalrevan.ehca.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Saves the password encrypted with a key that only a biometric unlocks, reads it back, and
 * guards screens with a biometric prompt. Errors pass on BiometricPrompt's codes (10 user
 * cancelled, 11 no biometrics, 12 no hardware, 13 negative button), or FAILURE when the
 * encryption itself fails.
 */
class BiometricPromptManager(private val activity: FragmentActivity) {

    interface BiometricCallback {
        fun onAuthenticationSucceeded()
        fun onAuthenticationFailed()
        fun onAuthenticationError()
    }

    /**
     * Only strong biometrics count, the same class the prompt allows, so a device with only weaker
     * biometrics returns false.
     */
    fun isBiometricAvailable(): Boolean {
        return BiometricManager.from(activity)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Encrypts the password once a biometric is accepted, and stores it for the login ID.
     */
    fun encryptPrompt(loginId: String, password: String, onError: (Int) -> Unit, onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit) {
        val cipher = try {
            // No IV is supplied, so the cipher picks one. It is read back after encryption and
            // saved next to the ciphertext, because decryption needs the same IV.
            Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, getOrCreateKey()) }
        } catch (e: Exception) {
            Log.e(BiometricPromptManager::class.java.simpleName, "Error creating cipher", e)
            // If setup failed because the key was invalidated, the key is deleted so the next save
            // can create a new one.
            deleteInvalidatedKey(e)
            onError(FAILURE)
            return
        }
        prompt("Save your password", "Not now", cipher, onError) { result ->
            try {
                // The result's cipher is the one handed to the prompt, now usable because the
                // biometric was accepted.
                val encryptedCipher = result.cryptoObject!!.cipher!!
                // Kotlin's toByteArray encodes the password as UTF-8.
                val encrypted = encryptedCipher.doFinal(password.toByteArray())
                // The login ID is saved with the data so that hasRegisteredBiometric only matches
                // it for that login.
                EHCAData.setEncryptedPassword(activity, loginId,
                    Base64.encodeToString(encrypted, Base64.NO_WRAP),
                    Base64.encodeToString(encryptedCipher.iv, Base64.NO_WRAP))
            } catch (e: Exception) {
                Log.e(BiometricPromptManager::class.java.simpleName, "Error encrypting", e)
                onError(FAILURE)
                return@prompt
            }
            // onSuccess is only reached once the ciphertext and IV are stored.
            onSuccess(result)
        }
    }

    /**
     * Decrypts the stored password once a biometric is accepted.
     */
    fun decryptPrompt(loginId: String, onError: (Int) -> Unit, onSuccess: (ByteArray) -> Unit) {
        val password = EHCAData.getPassword(activity)
        val iv = EHCAData.getPasswordIv(activity)
        val cipher = try {
            // A missing password, a missing IV, or a different login is thrown into the catch
            // below, and so is reported as FAILURE, like a cipher error.
            if (password == null || iv == null || !EHCAData.hasRegisteredBiometric(activity, loginId)) {
                throw IllegalStateException("No password saved for this login")
            }
            Cipher.getInstance(TRANSFORMATION).apply {
                // GCM decryption needs the IV saved at encryption and a tag length, given here as
                // 128 bits.
                init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
            }
        } catch (e: Exception) {
            Log.e(BiometricPromptManager::class.java.simpleName, "Error creating cipher", e)
            deleteInvalidatedKey(e)
            onError(FAILURE)
            return
        }
        prompt("Log in", "Use password", cipher, onError) { result ->
            val decrypted = try {
                // GCM checks its tag, so changed ciphertext, a changed IV or a different key makes
                // doFinal throw, and this is reported as FAILURE.
                result.cryptoObject!!.cipher!!.doFinal(Base64.decode(password, Base64.NO_WRAP))
            } catch (e: Exception) {
                Log.e(BiometricPromptManager::class.java.simpleName, "Error decrypting", e)
                onError(FAILURE)
                return@prompt
            }
            // The caller gets the raw bytes and decodes them itself.
            onSuccess(decrypted)
        }
    }

    /**
     * The negative button counts as a failure, so the caller can offer the device credential.
     */
    fun authenticate(callback: BiometricCallback) {
        // Every error other than the negative button, including the user cancelling, goes to
        // onAuthenticationError.
        prompt("Confirm it's you", "Use PIN", null, { code ->
            if (code == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                callback.onAuthenticationFailed()
            } else {
                callback.onAuthenticationError()
            }
        }) { callback.onAuthenticationSucceeded() }
    }

    private fun prompt(title: String, negativeText: String, cipher: Cipher?, onError: (Int) -> Unit,
                       onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit) {
        // The main executor delivers the callbacks on the UI thread, where the callers' handlers
        // run.
        val biometricPrompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onError(errorCode)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onSuccess(result)
                }
            })
        // BiometricPrompt requires negative button text when only biometric authenticators are
        // allowed.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeText)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        if (cipher == null) {
            biometricPrompt.authenticate(promptInfo)
        } else {
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    private fun getOrCreateKey(): SecretKey {
        // The AndroidKeyStore must be loaded, with no input, before its entries can be read.
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as SecretKey?)?.let { return it }
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        // The key's block mode and padding must match TRANSFORMATION, GCM with no padding.
        // Requiring authentication ties each use to the CryptoObject prompt.
        keyGenerator.init(KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .build())
        return keyGenerator.generateKey()
    }

    /**
     * A new biometric enrolment invalidates the key for good. Deleting it lets the next save
     * create a new key.
     */
    private fun deleteInvalidatedKey(e: Exception) {
        // Other exceptions leave the key in place.
        if (e is KeyPermanentlyInvalidatedException) {
            KeyStore.getInstance(KEY_STORE).apply { load(null) }.deleteEntry(KEY_ALIAS)
        }
    }

    companion object {
        /** The code for a failure of the encryption itself. */
        const val FAILURE = -2
        private const val KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "ehca_password_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
