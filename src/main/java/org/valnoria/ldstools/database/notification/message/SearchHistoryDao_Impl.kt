/*
 * Implements SearchHistoryDao over a Room database. The constructor builds two reusable
 * statements: an insertion adapter that turns each entity into an INSERT OR REPLACE row, and a
 * shared DELETE statement. insert and deleteForTerm run through Room's coroutine executor with
 * each write wrapped in a transaction that commits only if setTransactionSuccessful is reached.
 * findAllWithLimitFlow binds the limit once and hands Room a callable that re-reads the table
 * whenever MessageSearchHistory is invalidated. Timestamps are stored as strings through
 * InstantKtUtcConverter in both directions.
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor

import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter
import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity

@Suppress(names = ["UNCHECKED_CAST"])
public class SearchHistoryDao_Impl(
    __db: RoomDatabase,
) : SearchHistoryDao {
    internal val __db: RoomDatabase

    /**
     * Holds the compiled insert statement, so batch inserts reuse one statement rather than
     * compiling it for every entity.
     */
    internal val __insertionAdapterOfMessageSearchHistoryEntity:
            EntityInsertionAdapter<MessageSearchHistoryEntity>

    /**
     * Shared between calls; each use must acquire it and release it afterwards so that other
     * callers can reuse it.
     */
    internal val __preparedStmtOfDeleteForTerm: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfMessageSearchHistoryEntity = object :
                EntityInsertionAdapter<MessageSearchHistoryEntity>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `MessageSearchHistory` (`term`,`timestamp`) VALUES (?,?)"

            protected override fun bind(statement: SupportSQLiteStatement,
                    entity: MessageSearchHistoryEntity) {
                // Placeholder 1 is term and placeholder 2 is timestamp, in the column order of the
                // INSERT text.
                statement.bindString(1, entity.term)
                val _tmp: Instant? = entity.timestamp
                val _tmp_1: String? = InstantKtUtcConverter.fromInstantKtToString(_tmp)
                // When the converter yields null, the column is bound to SQL NULL rather than to a
                // string.
                if (_tmp_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp_1)
                }
            }
        }
        this.__preparedStmtOfDeleteForTerm = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM MessageSearchHistory WHERE term = ?"
        }
    }

    /**
     * The true argument asks Room to run the callable inside a transaction, on a background
     * executor, off the caller's thread.
     */
    public override suspend fun deleteForTerm(term: String): Unit = execute(__db, true, object :
            Callable<Unit> {
        public override fun call() {
            // The shared statement keeps its bindings between uses, so term is bound again on
            // every call before it runs.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForTerm.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, term)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Release sits in the outer finally, so the statement goes back to the pool even
                // when the delete throws.
                __preparedStmtOfDeleteForTerm.release(_stmt)
            }
        }
    })

    public override fun findAllWithLimitFlow(limit: Int): Flow<List<MessageSearchHistoryEntity>> {
        val _sql: String = "SELECT * FROM MessageSearchHistory ORDER BY timestamp DESC LIMIT ?"
        // The 1 is the number of bind arguments, which matches the single LIMIT placeholder; for
        // example, limit 20 binds the long 20.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, limit.toLong())
        // The false means the read is not wrapped in a transaction; the table list names what Room
        // watches, so any write to MessageSearchHistory re-runs call() and emits a new list.
        return createFlow(__db, false, arrayOf<String>("MessageSearchHistory"), object :
                Callable<List<MessageSearchHistoryEntity>> {
            public override fun call(): List<MessageSearchHistoryEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are looked up by name once per query; a missing column throws
                    // instead of reading the wrong index.
                    val _cursorIndexOfTerm: Int = getColumnIndexOrThrow(_cursor, "term")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
                    val _result: MutableList<MessageSearchHistoryEntity> =
                            ArrayList<MessageSearchHistoryEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: MessageSearchHistoryEntity
                        val _tmpTerm: String
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm)
                        val _tmpTimestamp: Instant
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTimestamp)
                        }
                        val _tmp_1: Instant? = InstantKtUtcConverter.fromStringToInstantKt(_tmp)
                        // The entity needs a non-null Instant, so a NULL or unconvertible
                        // timestamp fails the whole query with an IllegalStateException.
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                        } else {
                            _tmpTimestamp = _tmp_1
                        }
                        _item = MessageSearchHistoryEntity(_tmpTerm, _tmpTimestamp)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed even when a row fails to convert.
                    _cursor.close()
                }
            }

            // The pooled query is reused by every emission, so it is only released on collection
            public fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * All entities from the vararg go through the adapter in one transaction, so a failure partway
     * through rolls back the rows already written.
     */
    public override suspend fun insert(vararg entities: MessageSearchHistoryEntity): Unit =
            execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfMessageSearchHistoryEntity.insert(entities)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public companion object
}
