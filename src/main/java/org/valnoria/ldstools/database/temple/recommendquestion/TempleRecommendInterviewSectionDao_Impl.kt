/*
 * Implements the section DAO over Room's low-level API. The database, an insertion adapter and a
 * shared DELETE statement are internal fields, so InsertCallable and DeleteAllCallable in this
 * package reuse them. insertAll runs its own transactional insert through CoroutinesRoom. The
 * adapter turns each entity into the seven parameters of an INSERT OR REPLACE, using the enum
 * converter for type and the string-list converter for contents.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import org.valnoria.ldstools.database.temple.converter.StringListConverter
import org.valnoria.ldstools.database.temple.converter.TempleEnumConverters
import org.valnoria.ldstools.database.temple.entities.recommendquestion.TempleRecommendInterviewSectionEntity

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class TempleRecommendInterviewSectionDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendInterviewSectionDao {
  /**
   * Converters are created once per DAO instance and used only while binding.
   */
  private val __templeEnumConverters: TempleEnumConverters = TempleEnumConverters()

  private val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Internal so the callables in this package can open transactions on the same database.
   */
  internal val __db: RoomDatabase

  internal val __insertionAdapterOfTempleRecommendInterviewSectionEntity:
      EntityInsertionAdapter<TempleRecommendInterviewSectionEntity>

  /**
   * A shared compiled DELETE statement; each acquire must be paired with a release.
   */
  internal val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTempleRecommendInterviewSectionEntity = object :
        EntityInsertionAdapter<TempleRecommendInterviewSectionEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleRecommendInterviewSection` (`language`,`type`,`title`,`contents`,`numbered`,`index`,`proxy`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: TempleRecommendInterviewSectionEntity) {
        // A null language, or a null value inside it, throws IllegalStateException here before the
        // statement runs.
        statement.bindString(1, checkNotNull(entity.language?.value) {
          "Cannot bind NULLABLE value 'value' of inline class 'Language' to a NOT NULL column."
        })
        val _tmp: String? = __templeEnumConverters.fromTempleRecommendInterviewSectionType(entity.type)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
        val _tmp_1: String? =
            __stringListConverter.fromStringListToString(entity.contents)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // Booleans are stored as integers; for example, numbered = true binds 1 at parameter 5,
        // and false binds 0.
        val _tmp_2: Int = if (entity.numbered) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        // index is one of the four primary-key columns, so a second entity with the same language,
        // type, index and proxy replaces the first.
        statement.bindLong(6, entity.index.toLong())
        val _tmp_3: Int = if (entity.proxy) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
      }
    }
    // There is no WHERE clause, so this empties the table for every language and proxy value.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM TempleRecommendInterviewSection"
    }
  }

  public override suspend fun insertAll(entities: ArrayList<TempleRecommendInterviewSectionEntity>) {
    // true asks Room to run the Callable as transactional work. The explicit begin/end inside it
    // wraps the whole batch, so a failure partway through rolls back every row.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfTempleRecommendInterviewSectionEntity.insert(entities)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  companion object
}
