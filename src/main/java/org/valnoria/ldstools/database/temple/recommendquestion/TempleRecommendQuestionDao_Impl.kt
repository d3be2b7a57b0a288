/*
 * Provides Room storage for temple recommend interview question records and sections. The
 * constructor builds a replace-on-conflict insert adapter and a reusable delete statement over one
 * database. The suspend insert and delete calls each wrap their work in an explicit transaction.
 * Sections are read through an observable query that turns rows into
 * TempleRecommendInterviewSection objects using two converters. A one-shot lookup fetches an etag
 * by language and proxy flag. The database and insert adapter are internal so
 * TempleRecommendQuestionInsertAllCallable can run the same insert in its own transaction.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.language.Language
import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType
import org.valnoria.ldstools.core.temple.recommend.TempleRecommendInterviewSection
import org.valnoria.ldstools.database.temple.converter.StringListConverter
import org.valnoria.ldstools.database.temple.converter.TempleEnumConverters
import org.valnoria.ldstools.database.temple.entities.recommendquestion.TempleRecommendInterviewQuestionsEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TempleRecommendQuestionDao_Impl(
    __db: RoomDatabase,
) : TempleRecommendQuestionDao {
    /**
     * Every statement, query and transaction here runs against this database;
     * TempleRecommendQuestionInsertAllCallable opens transactions on it directly.
     */
    internal val __db: RoomDatabase

    /**
     * Uses INSERT OR REPLACE, so a row that clashes with an existing unique key replaces that row
     * instead of making the insert fail.
     */
    internal val __insertionAdapterOfTempleRecommendInterviewQuestionsEntity:
            EntityInsertionAdapter<TempleRecommendInterviewQuestionsEntity>

    /**
     * These converters are used only when reading sections, to turn stored text back into the
     * section type and the contents list.
     */
    private val __templeEnumConverters: TempleEnumConverters = TempleEnumConverters()

    private val __stringListConverter: StringListConverter = StringListConverter()

    /**
     * Built once in init and handed out through acquire/release for each deleteAllByProxy call, so
     * the SQL is not recompiled on every call.
     */
    private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfTempleRecommendInterviewQuestionsEntity = object :
            EntityInsertionAdapter<TempleRecommendInterviewQuestionsEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TempleRecommendInterviewQuestions` (`language`,`title`,`etag`,`proxy`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement,
                    entity: TempleRecommendInterviewQuestionsEntity) {
                // The Language value is nullable but the language column is NOT NULL, so a null
                // value aborts the insert with IllegalStateException instead of binding NULL.
                val _tmpLanguage: String? = entity.language.value
                if (_tmpLanguage == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'Language' to a NOT NULL column.")
                } else {
                    statement.bindString(1, _tmpLanguage)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpTitle)
                }
                // A null etag and an etag whose inner value is null are both stored as SQL NULL.
                val _tmpEtag: String? = entity.etag?.value
                if (_tmpEtag == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpEtag)
                }
                // SQLite has no boolean type, so proxy is stored as 1 or 0; deleteAllByProxy and
                // getQuestionsEtagByLanguageAndProxy bind it the same way so their WHERE clauses
                // match.
                val _tmp: Int = if (entity.proxy) 1 else 0
                statement.bindLong(4, _tmp.toLong())
            }
        }
        this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM TempleRecommendInterviewQuestions WHERE proxy = ?"
        }
    }

    /**
     * Every entity is written in one transaction, so if one of them throws the whole batch rolls
     * back; an empty array writes nothing.
     */
    override suspend fun insert(entitys: Array<out TempleRecommendInterviewQuestionsEntity>):
            Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfTempleRecommendInterviewQuestionsEntity.insert(entitys)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun deleteAllByProxy(proxy: Boolean): Int =
            CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            // The argument is bound before the transaction opens, and the outer finally releases
            // the statement even when the delete or the commit throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
            var _argIndex: Int = 1
            val _tmp: Int = if (proxy) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            try {
                __db.beginTransaction()
                try {
                    // Returns the number of rows removed, for example 0 when no row has that proxy
                    // flag.
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAllByProxy.release(_stmt)
            }
        }
    })

    /**
     * The statement is bound once, and the returned Flow reruns it each time Room reports a change
     * to the TempleRecommendInterviewSection table; a language with no rows yields an empty list,
     * not an error.
     */
    public override fun findQuestionsSectionsByLanguageFlow(language: Language): Flow<List<TempleRecommendInterviewSection>> {
        val _sql: String =
                "SELECT type, title, contents, numbered FROM TempleRecommendInterviewSection WHERE language = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, language.value)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleRecommendInterviewSection"),
                object : Callable<List<TempleRecommendInterviewSection>> {
            public override fun call(): List<TempleRecommendInterviewSection> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // These indexes follow the column order of the SELECT above, so reordering
                    // that column list means updating them too.
                    val _cursorIndexOfType: Int = 0
                    val _cursorIndexOfTitle: Int = 1
                    val _cursorIndexOfContents: Int = 2
                    val _cursorIndexOfNumbered: Int = 3
                    val _result: MutableList<TempleRecommendInterviewSection> = ArrayList<TempleRecommendInterviewSection>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: TempleRecommendInterviewSection
                        val _tmpType: TempleRecommendInterviewSectionType
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType)
                        }
                        // If the converter returns null for the stored type, the row is rejected
                        // with IllegalStateException, which ends the flow with that error.
                        val _result_1: TempleRecommendInterviewSectionType? = __templeEnumConverters.fromStringToTempleRecommendInterviewSectionType(_tmp)
                        if (_result_1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.temple.TempleRecommendInterviewSectionType', but it was NULL.")
                        } else {
                            _tmpType = _result_1
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpContents: List<String>
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfContents)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfContents)
                        }
                        // As with type, a null result from the contents converter throws instead
                        // of producing a section with no contents.
                        val _result_2: List<String>? = __stringListConverter.fromStringToStringList(_tmp_1)
                        if (_result_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        } else {
                            _tmpContents = _result_2
                        }
                        val _tmpNumbered: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfNumbered)
                        // Any nonzero stored value counts as numbered, for example 1 gives true
                        // and 0 gives false.
                        _tmpNumbered = _tmp_2 != 0
                        _item = TempleRecommendInterviewSection(_tmpType,_tmpTitle,_tmpContents,_tmpNumbered)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // call reuses the same bound statement on every re-run, so the statement is released
            // only when this callable is finalized, not after each query.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the etag of the first matching row. It returns null both when no row matches and
     * when the stored etag is NULL, so callers cannot tell those cases apart.
     */
    public override suspend fun getQuestionsEtagByLanguageAndProxy(language: Language, proxy: Boolean): String? {
        val _sql: String =
                "SELECT etag FROM TempleRecommendInterviewQuestions WHERE language = ? AND proxy = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 2)
        var _argIndex: Int = 1
        val _tmpLanguage: String? = language.value
        if (_tmpLanguage == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'Language' to a NOT NULL column.")
        } else {
            _statement.bindString(_argIndex, _tmpLanguage)
        }
        _argIndex = 2
        val _tmp: Int = if (proxy) 1 else 0
        _statement.bindLong(_argIndex, _tmp.toLong())
        // Ties the query to the calling coroutine so that cancelling the coroutine can cancel the
        // running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return execute(__db, false, _cancellationSignal, object : Callable<String?> {
            public override fun call(): String? {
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
                    // This is a one-shot read, so the statement is released right after the single
                    // query, unlike in the flow query.
                    _statement.release()
                }
            }
        })
    }

    public companion object
}
