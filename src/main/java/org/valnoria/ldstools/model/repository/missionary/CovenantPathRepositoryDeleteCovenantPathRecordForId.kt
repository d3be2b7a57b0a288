/*
 * Deletes covenant path records by id and returns the count the DAO reports.
 */
package org.valnoria.ldstools.model.repository.missionary

internal suspend fun CovenantPathRepository.deleteCovenantPathRecordForId(id: String?): Int {
    // A null id deletes nothing and returns 0.
    if (id == null) return 0
    return memberDatabaseWrapper.database.covenantPathRecordDao().deleteRecordsForId(id)
}
