/*
 * Builds one Preferences DataStore per delegate, lazily, on the first property read from a
 * Context, and returns that same instance on later reads. getValue uses double-checked locking:
 * the volatile instance is read without the lock, and only when it is null does it synchronize on
 * lock, check again and create the store. The store is created over an EncryptedFileStorage given
 * FilePreferencesSerializer and a file provider, plus the caller's corruption handler, migrations
 * and scope.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Provides a singleton cache of the DataStore and exposes it as a delegate property type.
 * The storage is an [EncryptedFileStorage] instead of a `PreferencesStorage`.
 */
class EncryptedPreferenceDataStoreSingletonDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    // Volatile so a store published inside the lock is seen by threads that take the unlocked fast
    // path in getValue.
    @Volatile
    private var instance: DataStore<Preferences>? = null
    private val lock = Any()

    /**
     * Gets instance of [DataStore] based on filename ([name]).
     */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return instance ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store while
            // this one waited; otherwise a second store over the same file would be built.
            if (instance == null) {
                // The application context is used, so the cached store keeps no reference to the
                // first caller's short-lived Context.
                val applicationContext = thisRef.applicationContext
                instance = PreferenceDataStoreFactory.create(
                    storage = EncryptedFileStorage(
                        applicationContext,
                        FilePreferencesSerializer
                    ) {
                        // The file name is name plus the .preferences_enc suffix, e.g. name "pins"
                        // gives pins.preferences_enc in the directory dataStoreFile uses.
                        applicationContext.dataStoreFile(name + ".preferences_enc")
                    },
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                )
            }
            instance!!
        }
    }
}
