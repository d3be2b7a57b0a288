/*
 * Implements the features DAO directly on RoomDatabase and SQLite statements. Each method hands a
 * Callable to CoroutinesRoom.execute, which suspends the caller while the work runs. The statement
 * is wrapped in beginTransaction, setTransactionSuccessful and endTransaction, so a throw rolls
 * the change back. The insert goes through a cached EntityInsertionAdapter, the proxy delete
 * reuses one shared prepared statement, and the unit delete compiles fresh SQL sized to its list.
 */
package org.valnoria.ldstools.database.member.templerecommend.activation

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationFeaturesEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "KotlinRedundantDiagnosticSuppress")
public class TempleRecommendActivationFeaturesDao_Impl(
    __db: RoomDatabase,
) : TempleRecommendActivationFeaturesDao {
    private val __db: RoomDatabase

    /**
     * The adapter builds the INSERT OR REPLACE text once and binds each entity's two columns per
     * row.
     */
    private val __insertionAdapterOfTempleRecommendActivationFeaturesEntity:
            EntityInsertionAdapter<TempleRecommendActivationFeaturesEntity>

    private val __preparedStmtOfDeleteAllForProxy: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfTempleRecommendActivationFeaturesEntity =
            object : EntityInsertionAdapter<TempleRecommendActivationFeaturesEntity>(__db) {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `TempleRecommendActivationFeatures` (`unitNumber`,`printedBook`) VALUES (?,?)"

                protected override fun bind(statement: SupportSQLiteStatement,
                        entity: TempleRecommendActivationFeaturesEntity) {
                    // Column 1 takes unitNumber's Long value; printedBook is stored as 1 or 0
                    // because SQLite has no boolean type.
                    statement.bindLong(1, entity.unitNumber.value)
                    val _tmp: Int = if (entity.printedBook) 1 else 0
                    statement.bindLong(2, _tmp.toLong())
                }
            }
        // The statement is compiled once and reused across calls through acquire and release; its
        // SQL text is the same as the interface's query.
        this.__preparedStmtOfDeleteAllForProxy = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String =
                    "\n        DELETE FROM TempleRecommendActivationFeatures\n        WHERE unitNumber IN (\n            SELECT unitNumber\n            FROM Unit\n            WHERE proxy = ?\n        )           \n        "
                return _query
            }
        }
    }

    public override suspend fun insertAll(entities: ArrayList<TempleRecommendActivationFeaturesEntity>): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfTempleRecommendActivationFeaturesEntity.insert(entities)
                    // Without this mark, endTransaction rolls back every row inserted so far.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    public override suspend fun deleteAllForProxy(proxy: Boolean): Int =
        CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            public override fun call(): Int {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllForProxy.acquire()
                var _argIndex: Int = 1
                // The Boolean binds as 1 for true and 0 for false.
                val _tmp: Int = if (proxy) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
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
                    // The statement is released in the outer finally so it returns for reuse even
                    // when the delete throws.
                    __preparedStmtOfDeleteAllForProxy.release(_stmt)
                }
            }
        })

    public override suspend fun deleteForUnits(unitNumbers: List<UnitNumber>): Int {
        // The SQL is built before execute because the placeholder count depends on the list size;
        // for example, three units give IN (?,?,?), while an empty list gives IN (), which deletes
        // nothing.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM TempleRecommendActivationFeatures WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            public override fun call(): Int {
                // The statement is compiled on every call rather than shared, since its text
                // changes with the list size.
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                var _argIndex: Int = 1
                // Binds each unit's Long value at indexes 1 to n in list order, matching the
                // placeholders.
                for (_item: UnitNumber in unitNumbers) {
                    _stmt.bindLong(_argIndex, _item.value)
                    _argIndex++
                }
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public companion object
}
