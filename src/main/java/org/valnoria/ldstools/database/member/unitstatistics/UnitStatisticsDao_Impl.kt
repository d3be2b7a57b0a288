package org.valnoria.ldstools.database.member.unitstatistics

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnitStatisticsDao_Impl(
  __db: RoomDatabase,
) : UnitStatisticsDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfUnitStatistics: EntityInsertionAdapter<UnitStatistics>
  init {
    this.__db = __db
    this.__insertionAdapterOfUnitStatistics = object : EntityInsertionAdapter<UnitStatistics>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UnitStatistics` (`unitNumber`,`totalMembers`,`men`,`highPriests`,`elders`,`prospectiveElders`,`women`,`youngMen`,`priests`,`teachers`,`deacons`,`youngWomen`,`laurels`,`miaMaids`,`beehive`,`children`,`infants`,`households`,`householdsWithoutMelchizedekPriesthoodHolder`,`householdsWithYouth`,`householdsWithChildren`,`householdsWithSingleParentAndYouthOrChildren`,`adults`,`marriedAdults`,`singleAdults`,`youngSingleAdults`,`endowedAdults`,`endowedWithRecommend`,`endowedWithoutRecommend`,`recentConverts`,`adultMaleRecentConverts`,`adultFemaleRecentConverts`,`youngMenRecentConverts`,`youngWomenRecentConverts`,`childrenAge8to11RecentConverts`,`recentConvertsEligibleForOrdination`,`ordainedRecentConverts`,`unordainedRecentConverts`,`individualsNotIncluded`,`membersOfRecordAge9OrOlder`,`baptizedNotConfirmed`,`invalidBirthdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitStatistics) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindLong(2, entity.totalMembers.toLong())
        statement.bindLong(3, entity.men.toLong())
        statement.bindLong(4, entity.highPriests.toLong())
        statement.bindLong(5, entity.elders.toLong())
        statement.bindLong(6, entity.prospectiveElders.toLong())
        statement.bindLong(7, entity.women.toLong())
        statement.bindLong(8, entity.youngMen.toLong())
        statement.bindLong(9, entity.priests.toLong())
        statement.bindLong(10, entity.teachers.toLong())
        statement.bindLong(11, entity.deacons.toLong())
        statement.bindLong(12, entity.youngWomen.toLong())
        statement.bindLong(13, entity.laurels.toLong())
        statement.bindLong(14, entity.miaMaids.toLong())
        statement.bindLong(15, entity.beehive.toLong())
        statement.bindLong(16, entity.children.toLong())
        statement.bindLong(17, entity.infants.toLong())
        statement.bindLong(18, entity.households.toLong())
        statement.bindLong(19, entity.householdsWithoutMelchizedekPriesthoodHolder.toLong())
        statement.bindLong(20, entity.householdsWithYouth.toLong())
        statement.bindLong(21, entity.householdsWithChildren.toLong())
        statement.bindLong(22, entity.householdsWithSingleParentAndYouthOrChildren.toLong())
        statement.bindLong(23, entity.adults.toLong())
        statement.bindLong(24, entity.marriedAdults.toLong())
        statement.bindLong(25, entity.singleAdults.toLong())
        statement.bindLong(26, entity.youngSingleAdults.toLong())
        statement.bindLong(27, entity.endowedAdults.toLong())
        statement.bindLong(28, entity.endowedWithRecommend.toLong())
        statement.bindLong(29, entity.endowedWithoutRecommend.toLong())
        statement.bindLong(30, entity.recentConverts.toLong())
        statement.bindLong(31, entity.adultMaleRecentConverts.toLong())
        statement.bindLong(32, entity.adultFemaleRecentConverts.toLong())
        statement.bindLong(33, entity.youngMenRecentConverts.toLong())
        statement.bindLong(34, entity.youngWomenRecentConverts.toLong())
        statement.bindLong(35, entity.childrenAge8to11RecentConverts.toLong())
        statement.bindLong(36, entity.recentConvertsEligibleForOrdination.toLong())
        statement.bindLong(37, entity.ordainedRecentConverts.toLong())
        statement.bindLong(38, entity.unordainedRecentConverts.toLong())
        statement.bindLong(39, entity.individualsNotIncluded.toLong())
        statement.bindLong(40, entity.membersOfRecordAge9OrOlder.toLong())
        statement.bindLong(41, entity.baptizedNotConfirmed.toLong())
        statement.bindLong(42, entity.invalidBirthdate.toLong())
      }
    }
  }

  public override suspend fun insert(vararg entity: UnitStatistics): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitStatistics.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<UnitStatistics>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitStatistics.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findByUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?> {
    val _sql: String = "SELECT * FROM unitStatistics WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unitStatistics"), object : Callable<UnitStatistics?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): UnitStatistics? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfTotalMembers: Int = getColumnIndexOrThrow(_cursor, "totalMembers")
          val _cursorIndexOfMen: Int = getColumnIndexOrThrow(_cursor, "men")
          val _cursorIndexOfHighPriests: Int = getColumnIndexOrThrow(_cursor, "highPriests")
          val _cursorIndexOfElders: Int = getColumnIndexOrThrow(_cursor, "elders")
          val _cursorIndexOfProspectiveElders: Int = getColumnIndexOrThrow(_cursor, "prospectiveElders")
          val _cursorIndexOfWomen: Int = getColumnIndexOrThrow(_cursor, "women")
          val _cursorIndexOfYoungMen: Int = getColumnIndexOrThrow(_cursor, "youngMen")
          val _cursorIndexOfPriests: Int = getColumnIndexOrThrow(_cursor, "priests")
          val _cursorIndexOfTeachers: Int = getColumnIndexOrThrow(_cursor, "teachers")
          val _cursorIndexOfDeacons: Int = getColumnIndexOrThrow(_cursor, "deacons")
          val _cursorIndexOfYoungWomen: Int = getColumnIndexOrThrow(_cursor, "youngWomen")
          val _cursorIndexOfLaurels: Int = getColumnIndexOrThrow(_cursor, "laurels")
          val _cursorIndexOfMiaMaids: Int = getColumnIndexOrThrow(_cursor, "miaMaids")
          val _cursorIndexOfBeehive: Int = getColumnIndexOrThrow(_cursor, "beehive")
          val _cursorIndexOfChildren: Int = getColumnIndexOrThrow(_cursor, "children")
          val _cursorIndexOfInfants: Int = getColumnIndexOrThrow(_cursor, "infants")
          val _cursorIndexOfHouseholds: Int = getColumnIndexOrThrow(_cursor, "households")
          val _cursorIndexOfHouseholdsWithoutMelchizedekPriesthoodHolder: Int = getColumnIndexOrThrow(_cursor, "householdsWithoutMelchizedekPriesthoodHolder")
          val _cursorIndexOfHouseholdsWithYouth: Int = getColumnIndexOrThrow(_cursor, "householdsWithYouth")
          val _cursorIndexOfHouseholdsWithChildren: Int = getColumnIndexOrThrow(_cursor, "householdsWithChildren")
          val _cursorIndexOfHouseholdsWithSingleParentAndYouthOrChildren: Int = getColumnIndexOrThrow(_cursor, "householdsWithSingleParentAndYouthOrChildren")
          val _cursorIndexOfAdults: Int = getColumnIndexOrThrow(_cursor, "adults")
          val _cursorIndexOfMarriedAdults: Int = getColumnIndexOrThrow(_cursor, "marriedAdults")
          val _cursorIndexOfSingleAdults: Int = getColumnIndexOrThrow(_cursor, "singleAdults")
          val _cursorIndexOfYoungSingleAdults: Int = getColumnIndexOrThrow(_cursor, "youngSingleAdults")
          val _cursorIndexOfEndowedAdults: Int = getColumnIndexOrThrow(_cursor, "endowedAdults")
          val _cursorIndexOfEndowedWithRecommend: Int = getColumnIndexOrThrow(_cursor, "endowedWithRecommend")
          val _cursorIndexOfEndowedWithoutRecommend: Int = getColumnIndexOrThrow(_cursor, "endowedWithoutRecommend")
          val _cursorIndexOfRecentConverts: Int = getColumnIndexOrThrow(_cursor, "recentConverts")
          val _cursorIndexOfAdultMaleRecentConverts: Int = getColumnIndexOrThrow(_cursor, "adultMaleRecentConverts")
          val _cursorIndexOfAdultFemaleRecentConverts: Int = getColumnIndexOrThrow(_cursor, "adultFemaleRecentConverts")
          val _cursorIndexOfYoungMenRecentConverts: Int = getColumnIndexOrThrow(_cursor, "youngMenRecentConverts")
          val _cursorIndexOfYoungWomenRecentConverts: Int = getColumnIndexOrThrow(_cursor, "youngWomenRecentConverts")
          val _cursorIndexOfChildrenAge8to11RecentConverts: Int = getColumnIndexOrThrow(_cursor, "childrenAge8to11RecentConverts")
          val _cursorIndexOfRecentConvertsEligibleForOrdination: Int = getColumnIndexOrThrow(_cursor, "recentConvertsEligibleForOrdination")
          val _cursorIndexOfOrdainedRecentConverts: Int = getColumnIndexOrThrow(_cursor, "ordainedRecentConverts")
          val _cursorIndexOfUnordainedRecentConverts: Int = getColumnIndexOrThrow(_cursor, "unordainedRecentConverts")
          val _cursorIndexOfIndividualsNotIncluded: Int = getColumnIndexOrThrow(_cursor, "individualsNotIncluded")
          val _cursorIndexOfMembersOfRecordAge9OrOlder: Int = getColumnIndexOrThrow(_cursor, "membersOfRecordAge9OrOlder")
          val _cursorIndexOfBaptizedNotConfirmed: Int = getColumnIndexOrThrow(_cursor, "baptizedNotConfirmed")
          val _cursorIndexOfInvalidBirthdate: Int = getColumnIndexOrThrow(_cursor, "invalidBirthdate")
          val _result: UnitStatistics?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpTotalMembers: Int
            _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers)
            val _tmpMen: Int
            _tmpMen = _cursor.getInt(_cursorIndexOfMen)
            val _tmpHighPriests: Int
            _tmpHighPriests = _cursor.getInt(_cursorIndexOfHighPriests)
            val _tmpElders: Int
            _tmpElders = _cursor.getInt(_cursorIndexOfElders)
            val _tmpProspectiveElders: Int
            _tmpProspectiveElders = _cursor.getInt(_cursorIndexOfProspectiveElders)
            val _tmpWomen: Int
            _tmpWomen = _cursor.getInt(_cursorIndexOfWomen)
            val _tmpYoungMen: Int
            _tmpYoungMen = _cursor.getInt(_cursorIndexOfYoungMen)
            val _tmpPriests: Int
            _tmpPriests = _cursor.getInt(_cursorIndexOfPriests)
            val _tmpTeachers: Int
            _tmpTeachers = _cursor.getInt(_cursorIndexOfTeachers)
            val _tmpDeacons: Int
            _tmpDeacons = _cursor.getInt(_cursorIndexOfDeacons)
            val _tmpYoungWomen: Int
            _tmpYoungWomen = _cursor.getInt(_cursorIndexOfYoungWomen)
            val _tmpLaurels: Int
            _tmpLaurels = _cursor.getInt(_cursorIndexOfLaurels)
            val _tmpMiaMaids: Int
            _tmpMiaMaids = _cursor.getInt(_cursorIndexOfMiaMaids)
            val _tmpBeehive: Int
            _tmpBeehive = _cursor.getInt(_cursorIndexOfBeehive)
            val _tmpChildren: Int
            _tmpChildren = _cursor.getInt(_cursorIndexOfChildren)
            val _tmpInfants: Int
            _tmpInfants = _cursor.getInt(_cursorIndexOfInfants)
            val _tmpHouseholds: Int
            _tmpHouseholds = _cursor.getInt(_cursorIndexOfHouseholds)
            val _tmpHouseholdsWithoutMelchizedekPriesthoodHolder: Int
            _tmpHouseholdsWithoutMelchizedekPriesthoodHolder = _cursor.getInt(_cursorIndexOfHouseholdsWithoutMelchizedekPriesthoodHolder)
            val _tmpHouseholdsWithYouth: Int
            _tmpHouseholdsWithYouth = _cursor.getInt(_cursorIndexOfHouseholdsWithYouth)
            val _tmpHouseholdsWithChildren: Int
            _tmpHouseholdsWithChildren = _cursor.getInt(_cursorIndexOfHouseholdsWithChildren)
            val _tmpHouseholdsWithSingleParentAndYouthOrChildren: Int
            _tmpHouseholdsWithSingleParentAndYouthOrChildren = _cursor.getInt(_cursorIndexOfHouseholdsWithSingleParentAndYouthOrChildren)
            val _tmpAdults: Int
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults)
            val _tmpMarriedAdults: Int
            _tmpMarriedAdults = _cursor.getInt(_cursorIndexOfMarriedAdults)
            val _tmpSingleAdults: Int
            _tmpSingleAdults = _cursor.getInt(_cursorIndexOfSingleAdults)
            val _tmpYoungSingleAdults: Int
            _tmpYoungSingleAdults = _cursor.getInt(_cursorIndexOfYoungSingleAdults)
            val _tmpEndowedAdults: Int
            _tmpEndowedAdults = _cursor.getInt(_cursorIndexOfEndowedAdults)
            val _tmpEndowedWithRecommend: Int
            _tmpEndowedWithRecommend = _cursor.getInt(_cursorIndexOfEndowedWithRecommend)
            val _tmpEndowedWithoutRecommend: Int
            _tmpEndowedWithoutRecommend = _cursor.getInt(_cursorIndexOfEndowedWithoutRecommend)
            val _tmpRecentConverts: Int
            _tmpRecentConverts = _cursor.getInt(_cursorIndexOfRecentConverts)
            val _tmpAdultMaleRecentConverts: Int
            _tmpAdultMaleRecentConverts = _cursor.getInt(_cursorIndexOfAdultMaleRecentConverts)
            val _tmpAdultFemaleRecentConverts: Int
            _tmpAdultFemaleRecentConverts = _cursor.getInt(_cursorIndexOfAdultFemaleRecentConverts)
            val _tmpYoungMenRecentConverts: Int
            _tmpYoungMenRecentConverts = _cursor.getInt(_cursorIndexOfYoungMenRecentConverts)
            val _tmpYoungWomenRecentConverts: Int
            _tmpYoungWomenRecentConverts = _cursor.getInt(_cursorIndexOfYoungWomenRecentConverts)
            val _tmpChildrenAge8to11RecentConverts: Int
            _tmpChildrenAge8to11RecentConverts = _cursor.getInt(_cursorIndexOfChildrenAge8to11RecentConverts)
            val _tmpRecentConvertsEligibleForOrdination: Int
            _tmpRecentConvertsEligibleForOrdination = _cursor.getInt(_cursorIndexOfRecentConvertsEligibleForOrdination)
            val _tmpOrdainedRecentConverts: Int
            _tmpOrdainedRecentConverts = _cursor.getInt(_cursorIndexOfOrdainedRecentConverts)
            val _tmpUnordainedRecentConverts: Int
            _tmpUnordainedRecentConverts = _cursor.getInt(_cursorIndexOfUnordainedRecentConverts)
            val _tmpIndividualsNotIncluded: Int
            _tmpIndividualsNotIncluded = _cursor.getInt(_cursorIndexOfIndividualsNotIncluded)
            val _tmpMembersOfRecordAge9OrOlder: Int
            _tmpMembersOfRecordAge9OrOlder = _cursor.getInt(_cursorIndexOfMembersOfRecordAge9OrOlder)
            val _tmpBaptizedNotConfirmed: Int
            _tmpBaptizedNotConfirmed = _cursor.getInt(_cursorIndexOfBaptizedNotConfirmed)
            val _tmpInvalidBirthdate: Int
            _tmpInvalidBirthdate = _cursor.getInt(_cursorIndexOfInvalidBirthdate)
            _result = UnitStatistics(_tmpUnitNumber,_tmpTotalMembers,_tmpMen,_tmpHighPriests,_tmpElders,_tmpProspectiveElders,_tmpWomen,_tmpYoungMen,_tmpPriests,_tmpTeachers,_tmpDeacons,_tmpYoungWomen,_tmpLaurels,_tmpMiaMaids,_tmpBeehive,_tmpChildren,_tmpInfants,_tmpHouseholds,_tmpHouseholdsWithoutMelchizedekPriesthoodHolder,_tmpHouseholdsWithYouth,_tmpHouseholdsWithChildren,_tmpHouseholdsWithSingleParentAndYouthOrChildren,_tmpAdults,_tmpMarriedAdults,_tmpSingleAdults,_tmpYoungSingleAdults,_tmpEndowedAdults,_tmpEndowedWithRecommend,_tmpEndowedWithoutRecommend,_tmpRecentConverts,_tmpAdultMaleRecentConverts,_tmpAdultFemaleRecentConverts,_tmpYoungMenRecentConverts,_tmpYoungWomenRecentConverts,_tmpChildrenAge8to11RecentConverts,_tmpRecentConvertsEligibleForOrdination,_tmpOrdainedRecentConverts,_tmpUnordainedRecentConverts,_tmpIndividualsNotIncluded,_tmpMembersOfRecordAge9OrOlder,_tmpBaptizedNotConfirmed,_tmpInvalidBirthdate)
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

  public override fun findByParentUnitNumberFlow(unitNumber: Long): Flow<UnitStatistics?> {
    val _sql: String =
        "\n            SELECT unit.parentUnitNumber AS unitNumber,\n                   SUM(totalMembers) AS totalMembers,\n                   SUM(men) AS men,\n                   SUM(highPriests) AS highPriests,\n                   SUM(elders) AS elders,\n                   SUM(prospectiveElders) AS prospectiveElders,\n                   SUM(women) AS women,\n                   SUM(youngMen) AS youngMen,\n                   SUM(priests) AS priests,\n                   SUM(teachers) AS teachers,\n                   SUM(deacons) AS deacons,\n                   SUM(youngWomen) AS youngWomen,\n                   SUM(laurels) AS laurels,\n                   SUM(miaMaids) AS miaMaids,\n                   SUM(beehive) AS beehive,\n                   SUM(children) AS children,\n                   SUM(infants) AS infants,\n                   SUM(households) AS households,\n                   SUM(householdsWithoutMelchizedekPriesthoodHolder) AS householdsWithoutMelchizedekPriesthoodHolder,\n                   SUM(householdsWithYouth) AS householdsWithYouth,\n                   SUM(householdsWithChildren) AS householdsWithChildren,\n                   SUM(householdsWithSingleParentAndYouthOrChildren) AS householdsWithSingleParentAndYouthOrChildren,\n                   SUM(adults) AS adults,\n                   SUM(marriedAdults) AS marriedAdults,\n                   SUM(singleAdults) AS singleAdults,\n                   SUM(youngSingleAdults) AS youngSingleAdults,\n                   SUM(endowedAdults) AS endowedAdults,\n                   SUM(endowedWithRecommend) AS endowedWithRecommend,\n                   SUM(endowedWithoutRecommend) AS endowedWithoutRecommend,\n                   SUM(recentConverts) AS recentConverts,\n                   SUM(adultMaleRecentConverts) AS adultMaleRecentConverts,\n                   SUM(adultFemaleRecentConverts) AS adultFemaleRecentConverts,\n                   SUM(youngMenRecentConverts) AS youngMenRecentConverts,\n                   SUM(youngWomenRecentConverts) AS youngWomenRecentConverts,\n                   SUM(childrenAge8to11RecentConverts) AS childrenAge8to11RecentConverts,\n                   SUM(recentConvertsEligibleForOrdination) AS recentConvertsEligibleForOrdination,\n                   SUM(ordainedRecentConverts) AS ordainedRecentConverts,\n                   SUM(unordainedRecentConverts) AS unordainedRecentConverts,\n                   SUM(individualsNotIncluded) AS individualsNotIncluded,\n                   SUM(membersOfRecordAge9OrOlder) AS membersOfRecordAge9OrOlder,\n                   SUM(baptizedNotConfirmed) AS baptizedNotConfirmed,\n                   SUM(invalidBirthdate) AS invalidBirthdate\n            FROM unitStatistics\n                     JOIN unit ON unit.unitNumber = unitStatistics.unitNumber\n            WHERE unit.parentUnitNumber = ?\n            GROUP BY unit.parentUnitNumber\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unitStatistics","unit"), object : Callable<UnitStatistics?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): UnitStatistics? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: UnitStatistics?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpTotalMembers: Int
            _tmpTotalMembers = _cursor.getInt(1)
            val _tmpMen: Int
            _tmpMen = _cursor.getInt(2)
            val _tmpHighPriests: Int
            _tmpHighPriests = _cursor.getInt(3)
            val _tmpElders: Int
            _tmpElders = _cursor.getInt(4)
            val _tmpProspectiveElders: Int
            _tmpProspectiveElders = _cursor.getInt(5)
            val _tmpWomen: Int
            _tmpWomen = _cursor.getInt(6)
            val _tmpYoungMen: Int
            _tmpYoungMen = _cursor.getInt(7)
            val _tmpPriests: Int
            _tmpPriests = _cursor.getInt(8)
            val _tmpTeachers: Int
            _tmpTeachers = _cursor.getInt(9)
            val _tmpDeacons: Int
            _tmpDeacons = _cursor.getInt(10)
            val _tmpYoungWomen: Int
            _tmpYoungWomen = _cursor.getInt(11)
            val _tmpLaurels: Int
            _tmpLaurels = _cursor.getInt(12)
            val _tmpMiaMaids: Int
            _tmpMiaMaids = _cursor.getInt(13)
            val _tmpBeehive: Int
            _tmpBeehive = _cursor.getInt(14)
            val _tmpChildren: Int
            _tmpChildren = _cursor.getInt(15)
            val _tmpInfants: Int
            _tmpInfants = _cursor.getInt(16)
            val _tmpHouseholds: Int
            _tmpHouseholds = _cursor.getInt(17)
            val _tmpHouseholdsWithoutMelchizedekPriesthoodHolder: Int
            _tmpHouseholdsWithoutMelchizedekPriesthoodHolder = _cursor.getInt(18)
            val _tmpHouseholdsWithYouth: Int
            _tmpHouseholdsWithYouth = _cursor.getInt(19)
            val _tmpHouseholdsWithChildren: Int
            _tmpHouseholdsWithChildren = _cursor.getInt(20)
            val _tmpHouseholdsWithSingleParentAndYouthOrChildren: Int
            _tmpHouseholdsWithSingleParentAndYouthOrChildren = _cursor.getInt(21)
            val _tmpAdults: Int
            _tmpAdults = _cursor.getInt(22)
            val _tmpMarriedAdults: Int
            _tmpMarriedAdults = _cursor.getInt(23)
            val _tmpSingleAdults: Int
            _tmpSingleAdults = _cursor.getInt(24)
            val _tmpYoungSingleAdults: Int
            _tmpYoungSingleAdults = _cursor.getInt(25)
            val _tmpEndowedAdults: Int
            _tmpEndowedAdults = _cursor.getInt(26)
            val _tmpEndowedWithRecommend: Int
            _tmpEndowedWithRecommend = _cursor.getInt(27)
            val _tmpEndowedWithoutRecommend: Int
            _tmpEndowedWithoutRecommend = _cursor.getInt(28)
            val _tmpRecentConverts: Int
            _tmpRecentConverts = _cursor.getInt(29)
            val _tmpAdultMaleRecentConverts: Int
            _tmpAdultMaleRecentConverts = _cursor.getInt(30)
            val _tmpAdultFemaleRecentConverts: Int
            _tmpAdultFemaleRecentConverts = _cursor.getInt(31)
            val _tmpYoungMenRecentConverts: Int
            _tmpYoungMenRecentConverts = _cursor.getInt(32)
            val _tmpYoungWomenRecentConverts: Int
            _tmpYoungWomenRecentConverts = _cursor.getInt(33)
            val _tmpChildrenAge8to11RecentConverts: Int
            _tmpChildrenAge8to11RecentConverts = _cursor.getInt(34)
            val _tmpRecentConvertsEligibleForOrdination: Int
            _tmpRecentConvertsEligibleForOrdination = _cursor.getInt(35)
            val _tmpOrdainedRecentConverts: Int
            _tmpOrdainedRecentConverts = _cursor.getInt(36)
            val _tmpUnordainedRecentConverts: Int
            _tmpUnordainedRecentConverts = _cursor.getInt(37)
            val _tmpIndividualsNotIncluded: Int
            _tmpIndividualsNotIncluded = _cursor.getInt(38)
            val _tmpMembersOfRecordAge9OrOlder: Int
            _tmpMembersOfRecordAge9OrOlder = _cursor.getInt(39)
            val _tmpBaptizedNotConfirmed: Int
            _tmpBaptizedNotConfirmed = _cursor.getInt(40)
            val _tmpInvalidBirthdate: Int
            _tmpInvalidBirthdate = _cursor.getInt(41)
            _result = UnitStatistics(_tmpUnitNumber,_tmpTotalMembers,_tmpMen,_tmpHighPriests,_tmpElders,_tmpProspectiveElders,_tmpWomen,_tmpYoungMen,_tmpPriests,_tmpTeachers,_tmpDeacons,_tmpYoungWomen,_tmpLaurels,_tmpMiaMaids,_tmpBeehive,_tmpChildren,_tmpInfants,_tmpHouseholds,_tmpHouseholdsWithoutMelchizedekPriesthoodHolder,_tmpHouseholdsWithYouth,_tmpHouseholdsWithChildren,_tmpHouseholdsWithSingleParentAndYouthOrChildren,_tmpAdults,_tmpMarriedAdults,_tmpSingleAdults,_tmpYoungSingleAdults,_tmpEndowedAdults,_tmpEndowedWithRecommend,_tmpEndowedWithoutRecommend,_tmpRecentConverts,_tmpAdultMaleRecentConverts,_tmpAdultFemaleRecentConverts,_tmpYoungMenRecentConverts,_tmpYoungWomenRecentConverts,_tmpChildrenAge8to11RecentConverts,_tmpRecentConvertsEligibleForOrdination,_tmpOrdainedRecentConverts,_tmpUnordainedRecentConverts,_tmpIndividualsNotIncluded,_tmpMembersOfRecordAge9OrOlder,_tmpBaptizedNotConfirmed,_tmpInvalidBirthdate)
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

  public override suspend fun deleteStatisticsNotInUnits(unitNumbers: Collection<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM unitStatistics WHERE unitNumber NOT IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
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

  public override suspend fun deleteStatisticsForUnits(unitNumbers: Collection<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM unitStatistics WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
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

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
