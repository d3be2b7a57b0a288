/*
 * Deletes the ReturnedMissionary rows of every MissionEra that has the given proxy flag but whose
 * uuid is not in eraIds. Rows of the listed eras and of eras with the other flag stay. The delete
 * runs in one transaction and returns nothing.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteReturnedMissionariesForProxyAndNotInErasCallable(
    private val eraIds: List<String>,
    private val dao: ReturnedMissionaryDao_Impl,
    private val proxy: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM ReturnedMissionary WHERE missionEraUuid IN (SELECT uuid FROM MissionEra WHERE proxy = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND uuid NOT IN (")
        val _inputSize: Int = eraIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        // The flag is bound as an integer: true gives 1 and false gives 0.
        val _tmp: Int = if (proxy) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Era ids fill parameters from 2 on, so eraIds [a, b] bind 1=flag, 2=a, 3=b.
        _argIndex = 2
        for (_item: String in eraIds) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
