package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class IndividualDao_Impl(
    private val __db: RoomDatabase,
) : IndividualDao {

    override fun findIndividualsByCallingsListFlow(
        callings: List<String>,
        unitNumber: Long,
    ): Flow<List<IndividualWithCalling>> {
        val _sql: String =
            "\n" +
                    "            SELECT \n" +
                    "                   i.uuid AS individualUuid,\n" +
                    "                   i.unitNumber,\n" +
                    "                   i.displayName,\n" +
                    "                   p.name AS calling\n" +
                    "            FROM individual i\n" +
                    "            JOIN Position p ON i.uuid = p.individualUuid\n" +
                    "            WHERE i.unitNumber = ? AND p.type IN ("
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append(_sql)
        val _inputSize: Int = callings.size
        // Emits one "?" per calling, comma separated; an empty list yields "IN ()", so the
        // placeholder count must always equal callings.size.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY i.sortName")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql2: String = _stringBuilder.toString()
        // One slot for unitNumber plus one per calling; e.g. three callings give 4 arguments bound
        // at indexes 1 to 4.
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = acquire(_sql2, _argCount)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        // Callings start at index 2 because index 1 holds unitNumber, matching the placeholder
        // order in the SQL text.
        _argIndex = 2
        for (_item: String in callings) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The flow re-runs call() whenever the individual or Position table changes, so both
        // tables the query joins are listed.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual","Position"), object : Callable<List<IndividualWithCalling>> {
            // The statement is reused by every re-query of the flow, so it is released only when
            // the callable itself is collected, not after each call.
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): List<IndividualWithCalling> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Fixed column indexes follow the SELECT order: individualUuid, unitNumber,
                    // displayName, calling.
                    val _cursorIndOfIndividualUuid: Int = 0
                    val _cursorIndOfUnitNumber: Int = 1
                    val _cursorIndOfDisplayName: Int = 2
                    val _cursorIndOfCalling: Int = 3
                    // An individual holding several matching positions appears once per position,
                    // ordered by sortName.
                    val _result: MutableList<IndividualWithCalling> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: IndividualWithCalling
                        val _tmpIndividualUuid: String
                        _tmpIndividualUuid = _cursor.getString(_cursorIndOfIndividualUuid)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = _cursor.getLong(_cursorIndOfUnitNumber)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndOfDisplayName)
                        val _tmpCalling: String
                        _tmpCalling = _cursor.getString(_cursorIndOfCalling)
                        _item = IndividualWithCalling(_tmpIndividualUuid,_tmpUnitNumber,_tmpDisplayName,_tmpCalling)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    override suspend fun findWorkerId(individualUuid: String, unitNumber: Long): String? {
        val _sql: String = "SELECT workerId FROM individual WHERE uuid = ? AND unitNumber = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Lets cancelling the calling coroutine interrupt the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = _cursor.getString(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // This one-shot query runs once, so the statement is released right after its
                    // cursor is closed.
                    _statement.release()
                }
            }
        })
    }

    override fun findWorkerIdFlow(individualUuid: String, unitNumber: Long): Flow<String?> {
        val _sql: String = "SELECT workerId FROM individual WHERE uuid = ? AND unitNumber = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, individualUuid)
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Only the individual table is observed, since workerId is read from it alone.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<String?> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = _cursor.getString(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
