/*
 * Reads every row returned by the supplied query on the activation table into
 * TempleRecommendActivationEntity objects and returns them as a list. Both lateinit fields must be
 * assigned before call() runs, or Kotlin throws UninitializedPropertyAccessException on first use.
 * Column positions are looked up by name once per call. Each cursor row is then converted field by
 * field through the shared enum and date converters. The cursor is closed and the statement
 * released when call() ends, whether it returns or throws, so each instance serves a single run.
 */
package org.valnoria.ldstools.database.member.templerecommend.activation

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationEntity

@Suppress("ClassName", "REDUNDANT_PROJECTION", "SENSELESS_COMPARISON", "UNCHECKED_CAST")
public class `FindAllCallable` : Callable<List<TempleRecommendActivationEntity>> {
  /**
   * Query run by call(). Its column list must include every name looked up below, and it is
   * released at the end of call().
   */
  public lateinit var statement: RoomSQLiteQuery

  /**
   * Supplies the database the query runs against; only its __db field is used here.
   */
  public lateinit var dao: TempleRecommendActivationDao_Impl

  public override fun call(): List<TempleRecommendActivationEntity> {
    // The false argument skips copying the cursor, and null passes no cancellation signal.
    val _cursor: Cursor = query(dao.__db, statement, false, null)
    try {
      // Indices are looked up by name, so the statement may select the columns in any order. A
      // missing column throws IllegalArgumentException before any row is read.
      val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
          "unitNumber")
      val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
      val _cursorIndexOfRecommendNumber: Int =
          getColumnIndexOrThrow(_cursor, "recommendNumber")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
          "status")
      val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_cursor, "mobile")
      val _cursorIndexOfPaper: Int = getColumnIndexOrThrow(_cursor, "paper")
      val _cursorIndexOfIssuedDate: Int = getColumnIndexOrThrow(_cursor,
          "issuedDate")
      val _cursorIndexOfPrintedDate: Int = getColumnIndexOrThrow(_cursor,
          "printedDate")
      val _cursorIndexOfActivated: Int = getColumnIndexOrThrow(_cursor,
          "activated")
      val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
      val _result: MutableList<TempleRecommendActivationEntity> =
          mutableListOf<TempleRecommendActivationEntity>()
      // Builds one entity per row; a query matching nothing returns an empty list.
      while (_cursor.moveToNext()) {
        val _item: TempleRecommendActivationEntity
        val _tmpUnitNumber: UnitNumber
        _tmpUnitNumber = UnitNumber(_cursor.getLong(_cursorIndexOfUnitNumber))
        val _tmpUuid: String
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
        val _tmpIndividualUuid: IndividualUuid
        _tmpIndividualUuid = IndividualUuid(_tmpUuid)
        val _tmpRecommendNumber: RecommendNumber
        _tmpRecommendNumber = RecommendNumber(_cursor.getLong(_cursorIndexOfRecommendNumber))
        // A NULL status column, or a string the converter maps to null, fails the whole call with
        // IllegalStateException from error(). One bad row therefore discards every row already
        // read.
        val _tmpStatus: TempleRecommendStatus?
        val _tmpStatus_tmp: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus_tmp = null
        } else {
          _tmpStatus_tmp = _cursor.getString(_cursorIndexOfStatus)
        }
        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmpStatus_tmp)
        if (_tmpStatus == null) {
          error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.TempleRecommendStatus', but it was NULL.")
        }
        val _tmpMobile: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfMobile)
        // Flags are stored as integers and any nonzero value counts as true, so 1 and 2 both give
        // true and only 0 gives false.
        _tmpMobile = _tmp != 0
        val _tmpPaper: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfPaper)
        _tmpPaper = _tmp_1 != 0
        val _tmpIssuedDate: PartialDate
        val _tmpIssuedDate_tmp: String?
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmpIssuedDate_tmp = null
        } else {
          _tmpIssuedDate_tmp = _cursor.getString(_cursorIndexOfIssuedDate)
        }
        // issuedDate is required: a NULL column or a value that converts to null throws, just as
        // status does. printedDate below stays null instead of throwing.
        val _tmpIssuedDate_tmp_1: PartialDate? =
            DateTimeConverters.fromStringToPartialDate(_tmpIssuedDate_tmp)
        if (_tmpIssuedDate_tmp_1 == null) {
          error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
        } else {
          _tmpIssuedDate = _tmpIssuedDate_tmp_1
        }
        val _tmpPrintedDate: PartialDate?
        val _tmpPrintedDate_tmp: String?
        if (_cursor.isNull(_cursorIndexOfPrintedDate)) {
          _tmpPrintedDate_tmp = null
        } else {
          _tmpPrintedDate_tmp = _cursor.getString(_cursorIndexOfPrintedDate)
        }
        _tmpPrintedDate = DateTimeConverters.fromStringToPartialDate(_tmpPrintedDate_tmp)
        val _tmpActivated: Instant?
        val _tmpActivated_tmp: Long?
        if (_cursor.isNull(_cursorIndexOfActivated)) {
          _tmpActivated_tmp = null
        } else {
          _tmpActivated_tmp = _cursor.getLong(_cursorIndexOfActivated)
        }
        // Stored as epoch milliseconds, so 1000 becomes 1970-01-01T00:00:01Z; NULL stays null.
        _tmpActivated = _tmpActivated_tmp?.let { Instant.fromEpochMilliseconds(it) }
        val _tmpProxy: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
        _tmpProxy = _tmp_2 != 0
        _item =
            TempleRecommendActivationEntity(unitNumber = _tmpUnitNumber, uuid = _tmpIndividualUuid,
            recommendNumber = _tmpRecommendNumber, status = _tmpStatus, mobile = _tmpMobile,
            paper = _tmpPaper, issuedDate = _tmpIssuedDate, printedDate = _tmpPrintedDate,
            activated = _tmpActivated, proxy = _tmpProxy)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Returns the statement to Room's shared query pool, where another query can acquire it, so
      // this instance must not run call() a second time.
      statement.release()
    }
  }
}
