package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.Security
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/** The app's AES keys, kept in Android's keystore under their alias and made on first use. */
object KeystoreCrypto {
    private const val PROVIDER = "AndroidKeyStore"

    @JvmStatic
    @Synchronized
    fun get(alias: String): SecretKey {
        // A host without Android's keystore gets its stand-in.
        if (Security.getProvider(PROVIDER) == null) Security.addProvider(AndroidKeyStoreStandIn())
        val keyStore = KeyStore.getInstance(PROVIDER).apply { load(null) }
        (keyStore.getKey(alias, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build(),
        )
        return generator.generateKey()
    }
}

object NetworkStatsPoll {
    /** Asks the stats service to poll the network counters, so the queries that follow are current. */
    @JvmStatic
    fun refresh(reader: NetworkUsageReader) {
        reader.statsManager.setPollOnOpen(true)
    }
}
