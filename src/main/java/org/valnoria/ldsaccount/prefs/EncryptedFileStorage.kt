/*
 * Provides DataStore storage over an encrypted file and allows at most one open connection per
 * file path in the process. createConnection registers the file's absolute path in a shared set,
 * builds an AES256_GCM master key and returns a connection that coordinates file access through a
 * multi-process coordinator on the IO dispatcher. The callback handed to the connection removes
 * the path again, so the same file can then be opened anew. A top-level factory returns a property
 * delegate for preferences stores.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.Serializer
import androidx.datastore.core.Storage
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.createMultiProcessCoordinator
import androidx.security.crypto.MasterKey
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * An implementation of Storage backed by an EncryptedFile.
 *
 * Only one active connection per file is allowed at a time.
 *
 * This uses a MultiProcessCoordinator to control access to the file. See
 * [createMultiProcessCoordinator] for more information.
 */
class EncryptedFileStorage<T : Any>(
    private val context: Context,
    private val serializer: Serializer<T>,
    private val produceFile: () -> File
) : Storage<T> {

    override fun createConnection(): StorageConnection<T> {
        val file = produceFile()

        // The check and the add share one lock, so two threads cannot both pass the check for one
        // path; a second connection to a registered path throws IllegalStateException.
        synchronized(activeFilesLock) {
            @Suppress("DEPRECATION")
            check(activeFiles.contains(file.absolutePath).not()) {
                "There are multiple DataStores active for the same file: ${file.absolutePath}. " +
                    "You should either maintain your DataStore as a singleton or confirm that there " +
                    "is no two DataStore's active on the same file (by confirming that the scope is " +
                    "cancelled)."
            }
            @Suppress("DEPRECATION")
            activeFiles.add(file.absolutePath)
        }

        val masterKey =
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        return EncryptedFileStorageConnection(
            context,
            file,
            masterKey,
            serializer,
            createMultiProcessCoordinator(Dispatchers.IO, file)
        ) {
            // Removal takes the same lock as registration, and once the path is gone a later
            // createConnection for that file passes the check.
            synchronized(activeFilesLock) {
                @Suppress("DEPRECATION")
                activeFiles.remove(file.absolutePath)
            }
        }
    }

    companion object {
        /**
         * The set is process-wide and keyed by absolute path, so separate storages producing the
         * same file still conflict.
         */
        internal val activeFiles = mutableSetOf<String>()
        internal val activeFilesLock = Any()
    }
}

/**
 * By default there is no corruption handler, no migrations, and a scope on the IO dispatcher with
 * a SupervisorJob.
 */
fun encryptedPreferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> = EncryptedPreferenceDataStoreSingletonDelegate(
    name, corruptionHandler, produceMigrations, scope
)
