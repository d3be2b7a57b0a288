package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase = __db

  override fun findHeaderInfoByIndividualUuidFlow(individualUuid: String, unitNumber: Long):
      Flow<HeaderInfo?> {
    // ORDER BY on "unitNumber != ?" sorts the matching unit first (false sorts as 0), so a member
    // listed in several households prefers the row for the requested unit and falls back to any
    // other.
    val _sql: String = """
        |
        |            SELECT Household.unitNumber,
        |                   individual.uuid AS individualUuid,
        |                   individual.householdUuid,
        |                   individual.individualId,
        |                   individual.preferredName,
        |                   individual.editContact
        |            FROM individual
        |                     JOIN Household ON individual.householdUuid = Household.uuid
        |                     LEFT JOIN individualPhoto ON individual.uuid = individualPhoto.uuid
        |            WHERE individual.uuid = ?
        |            ORDER BY Household.unitNumber != ? LIMIT 1
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever the individual, Household or individualPhoto tables
    // change, even though no photo column is selected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household",
        "individualPhoto"), object : Callable<HeaderInfo?> {
      public override fun call(): HeaderInfo? {
        val _cursor: Cursor = DBUtil.query(__db, _statement as SupportSQLiteQuery, false, null)
        try {
          val _result: HeaderInfo?
          if (_cursor.moveToFirst()) {
            // editContact is stored as an integer; any nonzero value means true.
            _result = HeaderInfo(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2),
                _cursor.getLong(3), _cursor.getString(4), _cursor.getInt(5) != 0)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is shared by every query run of this flow, so it is released only when the
      // callable itself is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
