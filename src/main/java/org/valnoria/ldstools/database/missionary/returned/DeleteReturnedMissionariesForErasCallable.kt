/*
 * Deletes the ReturnedMissionary rows whose mission era is in a given collection and returns how
 * many rows were removed. call builds an IN clause sized to the collection, binds each era's
 * value, then runs the delete in a transaction on the dao's database.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import java.util.concurrent.Callable

class DeleteReturnedMissionariesForErasCallable(
    private val missionEraUuids: Collection<MissionEraUuid>,
    private val dao: ReturnedMissionaryDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ReturnedMissionary WHERE missionEraUuid IN (")
        val _inputSize: Int = missionEraUuids.size
        // Adds one comma-separated ? per era, so three eras give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: MissionEraUuid in missionEraUuids) {
            // A null inner value throws IllegalStateException here, before the transaction starts,
            // so nothing is deleted.
            val _tmpValue: String = checkNotNull(_item.value) {
                "Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column."
            }
            _stmt.bindString(_argIndex, _tmpValue)
            _argIndex++
        }
        dao.__db.beginTransaction()
        try {
            // The changed-row count becomes the result, and endTransaction in finally rolls back
            // unless setTransactionSuccessful was reached.
            val _result: Int = _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
