/*
 * Runs the network configuration actions of the configure dialogs on the networks' folders and
 * publishes their progress, error or success as uiState.
 */
package org.galnera.tincapp.ui.netlist.configure

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galnera.tincapp.R
import org.galnera.tincapp.context.App
import org.galnera.tincapp.service.Tinc
import java.io.File
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Loading holds the text shown while an action runs; Error and Success carry either a ready
 * message or a string resource id.
 */
sealed class ConfigureUiState {
    data class Loading(val messageResId: Int) : ConfigureUiState()
    data class Error(val message: String?, val messageResId: Int?) : ConfigureUiState()
    data class Success(val message: String?, val messageResId: Int?) : ConfigureUiState()
}

class ConfigureViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null means no action has run since the last dismissal.
     */
    private val _uiState = MutableStateFlow<ConfigureUiState?>(null)
    val uiState: StateFlow<ConfigureUiState?> = _uiState

    /**
     * Clears any state, not only an error: success and loading are reset too.
     */
    fun dismissError() {
        _uiState.value = null
    }

    fun deleteNetwork(network: String) = launch {
        // Removes the network's folder and everything in it.
        networkDir(network).deleteRecursively()
        done
    }

    fun generateConfig(network: String, address: String) = create(network) { dir ->
        Tinc.run(getApplication(), "-c", dir.path, "init", network)
        Tinc.run(getApplication(), "-c", dir.path, "add", "Subnet", address)
    }

    /**
     * Joins with an invitation URL; the tool writes the new network's configuration into the
     * folder.
     */
    fun join(network: String, url: String) = create(network) { dir ->
        Tinc.run(getApplication(), "-c", dir.path, "join", url)
    }

    /** Replaces each private key file with its copy encrypted with the password. */
    fun addLock(network: String, password: String) = launch {
        // Every ".priv" file at any depth in the network's folder is locked.
        val keys = networkDir(network).walk().filter { it.isFile && it.name.endsWith(".priv") }.toList()
        if (keys.isEmpty()) return@launch error(R.string.configure_tools_err_no_private_key, network)
        for (key in keys) {
            // A fresh salt and IV per file, so two keys locked with the same password still get
            // different keys and nonces.
            val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
            val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
            val encrypted = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(key.readBytes())
            // File layout: 16-byte salt, 12-byte IV, then the ciphertext with its 16-byte GCM tag
            // at the end; a 1000-byte key becomes 16 + 12 + 1016 = 1044 bytes.
            File(key.path + LOCKED).writeBytes(salt + iv + encrypted)
            // The plain key is deleted only after its encrypted copy has been written.
            key.delete()
        }
        done
    }

    /** Restores the private key files; a wrong password leaves every file as it was. */
    fun removeLock(network: String, password: String) = launch {
        val locked = networkDir(network).walk().filter { it.isFile && it.name.endsWith(".priv$LOCKED") }.toList()
        if (locked.isEmpty()) return@launch error(R.string.configure_tools_err_not_locked, network)
        val keys = try {
            // All files are decrypted in memory first, so a tag failure on any one of them stops
            // the action before anything is written.
            locked.map { file ->
                val data = file.readBytes()
                // Slices the stored layout: bytes 0 to 15 are the salt, 16 to 27 the IV, and the
                // rest goes to doFinal as ciphertext and tag.
                val iv = data.copyOfRange(SALT_SIZE, SALT_SIZE + IV_SIZE)
                cipher(Cipher.DECRYPT_MODE, password, data.copyOf(SALT_SIZE), iv)
                    .doFinal(data, SALT_SIZE + IV_SIZE, data.size - SALT_SIZE - IV_SIZE)
            }
        } catch (e: AEADBadTagException) {
            // A wrong password fails GCM's tag check; the message comes as a resource id, since it
            // does not name the network.
            return@launch ConfigureUiState.Error(null, R.string.unlock_err_wrong_password)
        }
        locked.zip(keys).forEach { (file, key) ->
            File(file.path.removeSuffix(LOCKED)).writeBytes(key)
            file.delete()
        }
        done
    }

    private fun networkDir(network: String) = File(App.networksDir(getApplication()), network)

    /** Makes a new network's folder with the tool; a failed run leaves no folder behind. */
    private fun create(network: String, tool: (File) -> Unit) = launch {
        val dir = networkDir(network)
        // An existing folder is refused, so a network's configuration is never overwritten.
        if (dir.exists()) return@launch error(R.string.configure_tools_err_network_exists, network)
        try {
            tool(dir)
        } catch (e: Exception) {
            dir.deleteRecursively()
            // Rethrown after cleanup, so launch turns it into an Error with the message;
            // Tinc.run's message is the tool's output.
            throw e
        }
        done
    }

    private fun launch(action: () -> ConfigureUiState) {
        // Loading is set at once on the calling thread, before the action starts on the IO
        // dispatcher.
        _uiState.value = ConfigureUiState.Loading(R.string.generic_loading)
        viewModelScope.launch {
            _uiState.value = withContext(Dispatchers.IO) {
                try {
                    // The action's returned state replaces Loading; any exception becomes an Error
                    // with its message instead.
                    action()
                } catch (e: Exception) {
                    ConfigureUiState.Error(e.message, null)
                }
            }
        }
    }

    /**
     * Formats the resource with the network name as its argument.
     */
    private fun error(resId: Int, network: String) =
        ConfigureUiState.Error(getApplication<Application>().getString(resId, network), null)

    private fun cipher(mode: Int, password: String, salt: ByteArray, iv: ByteArray): Cipher {
        // PBKDF2 with HMAC-SHA256 over 100,000 iterations turns the password and salt into a
        // 256-bit AES key, so unlocking derives the same key again from the salt stored in the
        // file.
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)
        val key = SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded, "AES")
        // GCM with a 128-bit tag both encrypts and authenticates, which is how a wrong password is
        // detected.
        return Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, key, GCMParameterSpec(128, iv)) }
    }

    companion object {
        private const val LOCKED = ".enc"
        private const val SALT_SIZE = 16
        private const val IV_SIZE = 12
        private const val ITERATIONS = 100_000
        private val random = SecureRandom()
        /**
         * A single shared Success with no message; it still reaches collectors, since it differs
         * from the Loading state it replaces.
         */
        private val done = ConfigureUiState.Success(null, null)
    }
}
