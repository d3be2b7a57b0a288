/*
 * Implements IndividualPhotoDao over Room for the individualPhoto table. Writes go through an
 * insertion adapter and three shared delete statements, and reads map SELECT * rows into
 * IndividualPhoto objects. Each suspend method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, so Room chooses the thread the SQL runs on. Write methods open an
 * explicit transaction and commit only after the statement succeeds. Read methods acquire a pooled
 * RoomSQLiteQuery, bind it, read the cursor and release both. findByUuidFlow instead keeps its
 * query alive and re-runs it whenever the table changes.
 */
package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualPhoto

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION"
)
/**
 * One instance serves every call, so the shared statements below are reused across calls rather
 * than compiled each time.
 */
public class IndividualPhotoDao_Impl(
    __db: RoomDatabase,
) : IndividualPhotoDao {
    private val __db: RoomDatabase

    /**
     * Writes whole IndividualPhoto rows with INSERT OR REPLACE; only insert uses it.
     */
    private val __insertionAdapterOfIndividualPhoto: EntityInsertionAdapter<IndividualPhoto>

    /**
     * Compiled DELETE by uuid, acquired and released around each delete call so its compiled form
     * can be reused.
     */
    private val __preparedStmtOfDelete: SharedSQLiteStatement

    /**
     * Deletes every photo row whose uuid has no match in the individual table.
     */
    private val __preparedStmtOfDeleteOrphanedThumbnails: SharedSQLiteStatement

    /**
     * Deletes a uuid's photo row only while its uploaded flag is 0.
     */
    private val __preparedStmtOfDeleteUnuploadedIndividualPhoto: SharedSQLiteStatement

    /**
     * Builds every statement helper against the same database, so their writes join the
     * transactions the methods open on __db.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfIndividualPhoto = IndividualPhotoInsertionAdapter(__db)
        this.__preparedStmtOfDelete = DeleteIndividualPhotoStatement(__db)
        this.__preparedStmtOfDeleteOrphanedThumbnails = DeleteOrphanedThumbnailsStatement(__db)
        this.__preparedStmtOfDeleteUnuploadedIndividualPhoto =
            DeleteUnuploadedIndividualPhotoStatement(__db)
    }

    /**
     * The true argument asks Room to run the callable on its transaction dispatcher. The explicit
     * transaction makes the whole array atomic: if the third of five rows fails, the first two are
     * rolled back too. An empty array commits an empty transaction.
     */
    public override suspend fun insert(individualPhoto: Array<out IndividualPhoto>): Unit {
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // Binds and executes the statement once per element, so a row that conflicts
                    // with a uniqueness constraint replaces the stored one instead of aborting.
                    __insertionAdapterOfIndividualPhoto.insert(individualPhoto)
                    __db.setTransactionSuccessful()
                } finally {
                    // If insert threw, setTransactionSuccessful was skipped, so this rolls back
                    // and the exception reaches the caller.
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns the count from executeUpdateDelete: 0 when no row has this uuid, otherwise the
     * number of matching rows removed.
     */
    public override suspend fun delete(uuid: String): Int {
        return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            public override fun call(): Int {
                // acquire hands back the shared compiled statement when no other call holds it, so
                // the uuid must be rebound on every call; the outer finally returns it.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
                var _argIndex: Int = 1
                // SQLite parameters are 1-based, so index 1 fills the single ? with the uuid.
                _stmt.bindString(_argIndex, uuid)
                try {
                    // The transaction opens after binding and ends before release, so the
                    // statement goes back only after the commit or rollback.
                    __db.beginTransaction()
                    try {
                        val _result: Int = _stmt.executeUpdateDelete()
                        // Skipped if executeUpdateDelete throws, in which case endTransaction
                        // rolls back.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDelete.release(_stmt)
                }
            }
        })
    }

    /**
     * Needs no binding because the query has no placeholder. With an empty individual table, every
     * photo row is deleted and their count is returned.
     */
    public override suspend fun deleteOrphanedThumbnails(): Int {
        return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            public override fun call(): Int {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOrphanedThumbnails.acquire()
                try {
                    __db.beginTransaction()
                    try {
                        val _result: Int = _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteOrphanedThumbnails.release(_stmt)
                }
            }
        })
    }

    /**
     * Follows the same path as delete, but the SQL also requires uploaded = 0. A row stored with
     * uploaded 1 is left in place, and the call returns 0.
     */
    public override suspend fun deleteUnuploadedIndividualPhoto(uuid: String): Int {
        return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            public override fun call(): Int {
                val _stmt: SupportSQLiteStatement =
                    __preparedStmtOfDeleteUnuploadedIndividualPhoto.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, uuid)
                try {
                    __db.beginTransaction()
                    try {
                        val _result: Int = _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteUnuploadedIndividualPhoto.release(_stmt)
                }
            }
        })
    }

    /**
     * This method is not suspend. The query is acquired and bound once here, and createFlow
     * re-runs the callable after each write Room reports on individualPhoto, emitting the current
     * row or null.
     */
    public override fun findByUuidFlow(uuid: String): Flow<IndividualPhoto?> {
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM individualPhoto WHERE uuid = ?", 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("individualPhoto"), object :
                Callable<IndividualPhoto?> {
            public override fun call(): IndividualPhoto? {
                // Each emission opens a fresh cursor on the same bound query and closes it in
                // finally, leaving the query usable for the next run.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are located by name, so the order SELECT * returns does not matter;
                    // a missing column throws before any row is read.
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
                    val _cursorIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
                    val _cursorIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _result: IndividualPhoto?
                    if (_cursor.moveToFirst()) {
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpDeleted: Boolean
                        // Booleans are stored as integers and any nonzero value reads as true, so
                        // a stored 2 maps to true just like 1.
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
                        val _tmpUploaded: Boolean
                        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0
                        val _tmpUploading: Boolean
                        _tmpUploading = _cursor.getInt(_cursorIndexOfUploading) != 0
                        // version is read as nullable text and converted, and the converted value
                        // must be non-null before the entity is built.
                        val _tmpVersion: String?
                        _tmpVersion = if (_cursor.isNull(_cursorIndexOfVersion)) null else
                            _cursor.getString(_cursorIndexOfVersion)
                        val _tmpVersion_: OffsetDateTime? =
                            DateTimeConverters.fromStringToOffsetDateTime(_tmpVersion)
                        if (_tmpVersion_ == null) {
                            // Throws IllegalStateException, which reaches the flow's collector;
                            // the finally block still closes the cursor.
                            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        } else {
                            _result = IndividualPhoto(_tmpUuid,_tmpDeleted,_tmpUploaded,_tmpUploading,_tmpVersion_)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The flow's query is reused on every emission, so it is released only when the callable is collected
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * One-shot form of findByUuidFlow: the query is acquired per call and released with the cursor
     * after a single read.
     */
    public override suspend fun findByUuid(uuid: String): IndividualPhoto? {
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM individualPhoto WHERE uuid = ?", 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        // execute cancels this signal if the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
                Callable<IndividualPhoto?> {
            public override fun call(): IndividualPhoto? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
                    val _cursorIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
                    val _cursorIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _result: IndividualPhoto?
                    if (_cursor.moveToFirst()) {
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpDeleted: Boolean
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
                        val _tmpUploaded: Boolean
                        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0
                        val _tmpUploading: Boolean
                        _tmpUploading = _cursor.getInt(_cursorIndexOfUploading) != 0
                        val _tmpVersion: String?
                        _tmpVersion = if (_cursor.isNull(_cursorIndexOfVersion)) null else
                            _cursor.getString(_cursorIndexOfVersion)
                        val _tmpVersion_: OffsetDateTime? =
                            DateTimeConverters.fromStringToOffsetDateTime(_tmpVersion)
                        if (_tmpVersion_ == null) {
                            // A NULL version, or any value the converter maps to null, makes the
                            // call throw instead of returning null.
                            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        } else {
                            _result = IndividualPhoto(_tmpUuid,_tmpDeleted,_tmpUploaded,_tmpUploading,_tmpVersion_)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Returns the query to Room's shared pool, so it must not be used afterwards,
                    // since a later acquire may rebind it.
                    _statement.release()
                }
            }
        })
    }

    /**
     * uploaded = 0 selects exactly the rows that map to uploaded = false under the nonzero-is-true
     * read.
     */
    public override suspend fun findUnuploadedPhotos(): List<IndividualPhoto> {
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM individualPhoto WHERE uploaded = 0", 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
                Callable<List<IndividualPhoto>> {
            public override fun call(): List<IndividualPhoto> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
                    val _cursorIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
                    val _cursorIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    // The list is presized with the row count. Because moveToNext starts before
                    // the first row, an empty result returns an empty list.
                    val _result: MutableList<IndividualPhoto> = ArrayList<IndividualPhoto>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: IndividualPhoto
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpDeleted: Boolean
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
                        val _tmpUploaded: Boolean
                        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0
                        val _tmpUploading: Boolean
                        _tmpUploading = _cursor.getInt(_cursorIndexOfUploading) != 0
                        val _tmpVersion: String?
                        _tmpVersion = if (_cursor.isNull(_cursorIndexOfVersion)) null else
                            _cursor.getString(_cursorIndexOfVersion)
                        val _tmpVersion_: OffsetDateTime? =
                            DateTimeConverters.fromStringToOffsetDateTime(_tmpVersion)
                        if (_tmpVersion_ == null) {
                            // One bad row aborts the whole call, and no partial list is returned.
                            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        } else {
                            _item = IndividualPhoto(_tmpUuid,_tmpDeleted,_tmpUploaded,_tmpUploading,_tmpVersion_)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * deleted != 0 matches every row that maps to deleted = true, such as a stored 1 or 2, and
     * leaves out 0.
     */
    public override suspend fun findDeletedPhotos(): List<IndividualPhoto> {
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM individualPhoto WHERE deleted != 0", 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
                Callable<List<IndividualPhoto>> {
            public override fun call(): List<IndividualPhoto> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
                    val _cursorIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
                    val _cursorIndexOfUploading: Int = getColumnIndexOrThrow(_cursor, "uploading")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _result: MutableList<IndividualPhoto> = ArrayList<IndividualPhoto>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: IndividualPhoto
                        val _tmpUuid: String
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        val _tmpDeleted: Boolean
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
                        val _tmpUploaded: Boolean
                        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0
                        val _tmpUploading: Boolean
                        _tmpUploading = _cursor.getInt(_cursorIndexOfUploading) != 0
                        val _tmpVersion: String?
                        _tmpVersion = if (_cursor.isNull(_cursorIndexOfVersion)) null else
                            _cursor.getString(_cursorIndexOfVersion)
                        val _tmpVersion_: OffsetDateTime? =
                            DateTimeConverters.fromStringToOffsetDateTime(_tmpVersion)
                        if (_tmpVersion_ == null) {
                            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                        } else {
                            _item = IndividualPhoto(_tmpUuid,_tmpDeleted,_tmpUploaded,_tmpUploading,_tmpVersion_)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public companion object {
        /**
         * Reports an empty list of converter classes; DateTimeConverters is called directly in the
         * mapping code above.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
