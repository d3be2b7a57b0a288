/*
 * Holds the schema version constant for the sync database.
 */
package org.valnoria.ldstools.database.sync

/**
 * Schema version of sync.db; SyncDatabase_Impl opens the file at this same version.
 */
object DbConstants {
    const val SYNC_DATABASE_VERSION = 2
}
