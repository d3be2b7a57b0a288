/*
 * Returns the stored database password. The first time none exists, it creates a random UUID
 * string and saves it.
 */
package org.valnoria.ldstools.database.core.util

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToolsDatabaseUtil @Inject constructor(
    private val dbPreferenceDataSource: DbPreferenceDataSource
) {

    suspend fun getDatabasePassword(): String {
        // The mutex is shared by every instance, so concurrent first calls cannot each generate
        // and save a different password.
        return MUTEX.withLock {
            var databasePassword = dbPreferenceDataSource.dbPasswordFlow.first()
            if (databasePassword.isBlank()) {
                databasePassword = UUID.randomUUID().toString()
                dbPreferenceDataSource.setDbPassword(databasePassword)
            }
            databasePassword
        }
    }

    companion object {
        private val MUTEX: Mutex = Mutex()
    }
}
