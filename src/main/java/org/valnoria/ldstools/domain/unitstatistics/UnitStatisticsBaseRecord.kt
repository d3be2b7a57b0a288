/*
 * Maps one row of unit statistics between Kotlin properties and an Android SQLite table through
 * the dbtools AndroidBaseRecord contract. Each count is held as an Int and widened to Long when
 * written, whether as named content values, as a positional value array or as bound statement
 * parameters. Counts are read back either from named content values or from the current row of a
 * Cursor. Insert and update binding share one 42-position column order, and the update adds the
 * key as parameter 43, so the SQL behind those statements must list its columns in exactly this
 * order. The id property doubles as the primary key and decides whether the record counts as new.
 */
package org.valnoria.ldstools.domain.unitstatistics

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * Abstract base that holds one row's columns and implements every read and write path for them;
 * copy() returns a UnitStatistics instance filled from these fields.
 */
abstract class UnitStatisticsBaseRecord : AndroidBaseRecord() {

    /**
     * Primary key, reported and read as the _id column, with a default of 0 that isNewRecord
     * treats as not yet stored. Only setPrimaryKeyId and setContent(cursor) write it;
     * getContentValues and setContent(values) leave it out entirely.
     */
    var id: Long = 0
    /**
     * Stored in UNIT_ID as a Long end to end, so unlike the counts below it needs no widening on
     * write and no narrowing on read.
     */
    var unitId: Long = 0
    /**
     * From here to invalidBirthdate there are 41 Int counts, each defaulting to 0. Adding or
     * removing one means editing getContentValues, getValues, copy, both bind methods and both
     * setContent overloads at the matching position.
     */
    var totalMembers: Int = 0
    /**
     * No code here checks that sub-counts add up to a total such as totalMembers, or that any
     * count is non-negative; each value is stored and returned as given.
     */
    var men: Int = 0
    var highPriests: Int = 0
    var elders: Int = 0
    var prospectiveElders: Int = 0
    var women: Int = 0
    var youngMen: Int = 0
    var priests: Int = 0
    var teachers: Int = 0
    var deacons: Int = 0
    var youngWomen: Int = 0
    var laurels: Int = 0
    var miaMaids: Int = 0
    var beehive: Int = 0
    var children: Int = 0
    var infants: Int = 0
    var households: Int = 0
    var householdsWithoutMelchizedekPriesthoodHolder: Int = 0
    var householdsWithYouth: Int = 0
    var householdsWithChildren: Int = 0
    var householdsWithSingleParentAndYouthOrChildren: Int = 0
    var adults: Int = 0
    var marriedAdults: Int = 0
    var singleAdults: Int = 0
    var youngSingleAdults: Int = 0
    var endowedAdults: Int = 0
    var endowedWithRecommend: Int = 0
    var endowedWithoutRecommend: Int = 0
    var recentConverts: Int = 0
    var adultMaleRecentConverts: Int = 0
    var adultFemaleRecentConverts: Int = 0
    var youngMenRecentConverts: Int = 0
    var youngWomenRecentConverts: Int = 0
    var childrenAge8to11RecentConverts: Int = 0
    var recentConvertsEligibleForOrdination: Int = 0
    var ordainedRecentConverts: Int = 0
    var unordainedRecentConverts: Int = 0
    var individualsNotIncluded: Int = 0
    var membersOfRecordAge9OrOlder: Int = 0
    var baptizedNotConfirmed: Int = 0
    var invalidBirthdate: Int = 0

    /**
     * Exposes id under the name the base class uses; isNewRecord reads it back through the
     * primaryKeyId property, so both views always hold the same value.
     */
    override fun getPrimaryKeyId(): Long {
        return id
    }

    /**
     * Writes straight into id; any value above 0 makes isNewRecord return false from then on.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    /**
     * Returns a clone so that a caller who edits the returned array cannot change the shared
     * constant that every other record reads.
     */
    override fun getAllColumns(): Array<String> {
        return UnitStatisticsConst.ALL_COLUMNS.clone()
    }

    /**
     * Clones ALL_COLUMNS_FULL in the same way as getAllColumns; it is not an override, so only
     * callers holding this type can reach it.
     */
    fun getAllColumnsFull(): Array<String> {
        return UnitStatisticsConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Writes every column except _id by name, so the same map can feed an insert or an update
     * while the key stays out of the values. setContent(values) reads back exactly these keys, so
     * a key string changed here must change there too.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        // UNIT_ID goes in as the Long field itself; each later put widens an Int with toLong(),
        // which is lossless.
        values.put("UNIT_ID", unitId)
        values.put("TOTAL_MEMBERS", totalMembers.toLong())
        values.put("MEN", men.toLong())
        values.put("HIGH_PRIESTS", highPriests.toLong())
        values.put("ELDERS", elders.toLong())
        values.put("PROSPECTIVE_ELDERS", prospectiveElders.toLong())
        values.put("WOMEN", women.toLong())
        values.put("YOUNG_MEN", youngMen.toLong())
        values.put("PRIESTS", priests.toLong())
        values.put("TEACHERS", teachers.toLong())
        values.put("DEACONS", deacons.toLong())
        values.put("YOUNG_WOMEN", youngWomen.toLong())
        values.put("LAURELS", laurels.toLong())
        values.put("MIA_MAIDS", miaMaids.toLong())
        values.put("BEEHIVE", beehive.toLong())
        values.put("CHILDREN", children.toLong())
        values.put("INFANTS", infants.toLong())
        values.put("HOUSEHOLDS", households.toLong())
        values.put("HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER", householdsWithoutMelchizedekPriesthoodHolder.toLong())
        values.put("HOUSEHOLDS_WITH_YOUTH", householdsWithYouth.toLong())
        values.put("HOUSEHOLDS_WITH_CHILDREN", householdsWithChildren.toLong())
        values.put("HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN", householdsWithSingleParentAndYouthOrChildren.toLong())
        values.put("ADULTS", adults.toLong())
        values.put("MARRIED_ADULTS", marriedAdults.toLong())
        values.put("SINGLE_ADULTS", singleAdults.toLong())
        values.put("YOUNG_SINGLE_ADULTS", youngSingleAdults.toLong())
        values.put("ENDOWED_ADULTS", endowedAdults.toLong())
        values.put("ENDOWED_WITH_RECOMMEND", endowedWithRecommend.toLong())
        values.put("ENDOWED_WITHOUT_RECOMMEND", endowedWithoutRecommend.toLong())
        values.put("RECENT_CONVERTS", recentConverts.toLong())
        values.put("ADULT_MALE_RECENT_CONVERTS", adultMaleRecentConverts.toLong())
        values.put("ADULT_FEMALE_RECENT_CONVERTS", adultFemaleRecentConverts.toLong())
        values.put("YOUNG_MEN_RECENT_CONVERTS", youngMenRecentConverts.toLong())
        values.put("YOUNG_WOMEN_RECENT_CONVERTS", youngWomenRecentConverts.toLong())
        // Key strings must match the table's column names exactly, including forms such as 8TO11;
        // a mismatch here affects only this path, because the same string is typed again in each
        // reader.
        values.put("CHILDREN_AGE_8TO11_RECENT_CONVERTS", childrenAge8to11RecentConverts.toLong())
        values.put("RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION", recentConvertsEligibleForOrdination.toLong())
        values.put("ORDAINED_RECENT_CONVERTS", ordainedRecentConverts.toLong())
        values.put("UNORDAINED_RECENT_CONVERTS", unordainedRecentConverts.toLong())
        values.put("INDIVIDUALS_NOT_INCLUDED", individualsNotIncluded.toLong())
        values.put("MEMBERS_OF_RECORD_AGE_9_OR_OLDER", membersOfRecordAge9OrOlder.toLong())
        values.put("BAPTIZED_NOT_CONFIRMED", baptizedNotConfirmed.toLong())
        values.put("INVALID_BIRTHDATE", invalidBirthdate.toLong())
    }

    /**
     * Positional form of the row, with 43 entries: id first, then unitId and the 41 counts in the
     * order the bind methods use. For example, a record with id 7, unitId 12 and totalMembers 300
     * yields 7 at index 0, 12 at index 1 and 300 at index 2.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                unitId,
                totalMembers.toLong(),
                men.toLong(),
                highPriests.toLong(),
                elders.toLong(),
                prospectiveElders.toLong(),
                women.toLong(),
                youngMen.toLong(),
                priests.toLong(),
                teachers.toLong(),
                deacons.toLong(),
                youngWomen.toLong(),
                laurels.toLong(),
                miaMaids.toLong(),
                beehive.toLong(),
                children.toLong(),
                infants.toLong(),
                households.toLong(),
                householdsWithoutMelchizedekPriesthoodHolder.toLong(),
                householdsWithYouth.toLong(),
                householdsWithChildren.toLong(),
                householdsWithSingleParentAndYouthOrChildren.toLong(),
                adults.toLong(),
                marriedAdults.toLong(),
                singleAdults.toLong(),
                youngSingleAdults.toLong(),
                endowedAdults.toLong(),
                endowedWithRecommend.toLong(),
                endowedWithoutRecommend.toLong(),
                recentConverts.toLong(),
                adultMaleRecentConverts.toLong(),
                adultFemaleRecentConverts.toLong(),
                youngMenRecentConverts.toLong(),
                youngWomenRecentConverts.toLong(),
                childrenAge8to11RecentConverts.toLong(),
                recentConvertsEligibleForOrdination.toLong(),
                ordainedRecentConverts.toLong(),
                unordainedRecentConverts.toLong(),
                individualsNotIncluded.toLong(),
                membersOfRecordAge9OrOlder.toLong(),
                baptizedNotConfirmed.toLong(),
                invalidBirthdate.toLong()
        )
    }

    /**
     * Copies field by field into a fresh UnitStatistics, id included, so the copy has the same
     * primary key and isNewRecord gives the same answer for both objects. Every field is a
     * primitive, so later changes to either object never show in the other.
     */
    fun copy(): UnitStatistics {
        val newObj = UnitStatistics()
        newObj.id = id
        newObj.unitId = unitId
        newObj.totalMembers = totalMembers
        newObj.men = men
        newObj.highPriests = highPriests
        newObj.elders = elders
        newObj.prospectiveElders = prospectiveElders
        newObj.women = women
        newObj.youngMen = youngMen
        newObj.priests = priests
        newObj.teachers = teachers
        newObj.deacons = deacons
        newObj.youngWomen = youngWomen
        newObj.laurels = laurels
        newObj.miaMaids = miaMaids
        newObj.beehive = beehive
        newObj.children = children
        newObj.infants = infants
        newObj.households = households
        newObj.householdsWithoutMelchizedekPriesthoodHolder = householdsWithoutMelchizedekPriesthoodHolder
        newObj.householdsWithYouth = householdsWithYouth
        newObj.householdsWithChildren = householdsWithChildren
        newObj.householdsWithSingleParentAndYouthOrChildren = householdsWithSingleParentAndYouthOrChildren
        newObj.adults = adults
        newObj.marriedAdults = marriedAdults
        newObj.singleAdults = singleAdults
        newObj.youngSingleAdults = youngSingleAdults
        newObj.endowedAdults = endowedAdults
        newObj.endowedWithRecommend = endowedWithRecommend
        newObj.endowedWithoutRecommend = endowedWithoutRecommend
        newObj.recentConverts = recentConverts
        newObj.adultMaleRecentConverts = adultMaleRecentConverts
        newObj.adultFemaleRecentConverts = adultFemaleRecentConverts
        newObj.youngMenRecentConverts = youngMenRecentConverts
        newObj.youngWomenRecentConverts = youngWomenRecentConverts
        newObj.childrenAge8to11RecentConverts = childrenAge8to11RecentConverts
        newObj.recentConvertsEligibleForOrdination = recentConvertsEligibleForOrdination
        newObj.ordainedRecentConverts = ordainedRecentConverts
        newObj.unordainedRecentConverts = unordainedRecentConverts
        newObj.individualsNotIncluded = individualsNotIncluded
        newObj.membersOfRecordAge9OrOlder = membersOfRecordAge9OrOlder
        newObj.baptizedNotConfirmed = baptizedNotConfirmed
        newObj.invalidBirthdate = invalidBirthdate

        return newObj
    }

    /**
     * Binds 42 parameters: position 1 holds unitId and positions 2 through 42 hold the counts; id
     * is never bound. Every value is bound as a Long, so if the insert SQL lists columns in a
     * different order, values land in the wrong columns without raising an error.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        // unitId is bound directly; every later parameter is an Int widened with toLong().
        statement.bindLong(1, unitId)
        statement.bindLong(2, totalMembers.toLong())
        statement.bindLong(3, men.toLong())
        statement.bindLong(4, highPriests.toLong())
        statement.bindLong(5, elders.toLong())
        statement.bindLong(6, prospectiveElders.toLong())
        statement.bindLong(7, women.toLong())
        statement.bindLong(8, youngMen.toLong())
        statement.bindLong(9, priests.toLong())
        statement.bindLong(10, teachers.toLong())
        statement.bindLong(11, deacons.toLong())
        statement.bindLong(12, youngWomen.toLong())
        statement.bindLong(13, laurels.toLong())
        statement.bindLong(14, miaMaids.toLong())
        statement.bindLong(15, beehive.toLong())
        statement.bindLong(16, children.toLong())
        statement.bindLong(17, infants.toLong())
        statement.bindLong(18, households.toLong())
        statement.bindLong(19, householdsWithoutMelchizedekPriesthoodHolder.toLong())
        statement.bindLong(20, householdsWithYouth.toLong())
        statement.bindLong(21, householdsWithChildren.toLong())
        statement.bindLong(22, householdsWithSingleParentAndYouthOrChildren.toLong())
        statement.bindLong(23, adults.toLong())
        statement.bindLong(24, marriedAdults.toLong())
        statement.bindLong(25, singleAdults.toLong())
        statement.bindLong(26, youngSingleAdults.toLong())
        statement.bindLong(27, endowedAdults.toLong())
        statement.bindLong(28, endowedWithRecommend.toLong())
        statement.bindLong(29, endowedWithoutRecommend.toLong())
        statement.bindLong(30, recentConverts.toLong())
        statement.bindLong(31, adultMaleRecentConverts.toLong())
        statement.bindLong(32, adultFemaleRecentConverts.toLong())
        statement.bindLong(33, youngMenRecentConverts.toLong())
        statement.bindLong(34, youngWomenRecentConverts.toLong())
        statement.bindLong(35, childrenAge8to11RecentConverts.toLong())
        statement.bindLong(36, recentConvertsEligibleForOrdination.toLong())
        statement.bindLong(37, ordainedRecentConverts.toLong())
        statement.bindLong(38, unordainedRecentConverts.toLong())
        statement.bindLong(39, individualsNotIncluded.toLong())
        statement.bindLong(40, membersOfRecordAge9OrOlder.toLong())
        statement.bindLong(41, baptizedNotConfirmed.toLong())
        statement.bindLong(42, invalidBirthdate.toLong())
    }

    /**
     * Binds the same 42 values at the same positions as bindInsertStatement, so the two methods
     * must always change together.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, unitId)
        statement.bindLong(2, totalMembers.toLong())
        statement.bindLong(3, men.toLong())
        statement.bindLong(4, highPriests.toLong())
        statement.bindLong(5, elders.toLong())
        statement.bindLong(6, prospectiveElders.toLong())
        statement.bindLong(7, women.toLong())
        statement.bindLong(8, youngMen.toLong())
        statement.bindLong(9, priests.toLong())
        statement.bindLong(10, teachers.toLong())
        statement.bindLong(11, deacons.toLong())
        statement.bindLong(12, youngWomen.toLong())
        statement.bindLong(13, laurels.toLong())
        statement.bindLong(14, miaMaids.toLong())
        statement.bindLong(15, beehive.toLong())
        statement.bindLong(16, children.toLong())
        statement.bindLong(17, infants.toLong())
        statement.bindLong(18, households.toLong())
        statement.bindLong(19, householdsWithoutMelchizedekPriesthoodHolder.toLong())
        statement.bindLong(20, householdsWithYouth.toLong())
        statement.bindLong(21, householdsWithChildren.toLong())
        statement.bindLong(22, householdsWithSingleParentAndYouthOrChildren.toLong())
        statement.bindLong(23, adults.toLong())
        statement.bindLong(24, marriedAdults.toLong())
        statement.bindLong(25, singleAdults.toLong())
        statement.bindLong(26, youngSingleAdults.toLong())
        statement.bindLong(27, endowedAdults.toLong())
        statement.bindLong(28, endowedWithRecommend.toLong())
        statement.bindLong(29, endowedWithoutRecommend.toLong())
        statement.bindLong(30, recentConverts.toLong())
        statement.bindLong(31, adultMaleRecentConverts.toLong())
        statement.bindLong(32, adultFemaleRecentConverts.toLong())
        statement.bindLong(33, youngMenRecentConverts.toLong())
        statement.bindLong(34, youngWomenRecentConverts.toLong())
        statement.bindLong(35, childrenAge8to11RecentConverts.toLong())
        statement.bindLong(36, recentConvertsEligibleForOrdination.toLong())
        statement.bindLong(37, ordainedRecentConverts.toLong())
        statement.bindLong(38, unordainedRecentConverts.toLong())
        statement.bindLong(39, individualsNotIncluded.toLong())
        statement.bindLong(40, membersOfRecordAge9OrOlder.toLong())
        statement.bindLong(41, baptizedNotConfirmed.toLong())
        statement.bindLong(42, invalidBirthdate.toLong())

        // The key is bound last, at 43, so the update statement's key placeholder must come after
        // all 42 column placeholders. A record whose id was never set binds 0 here.
        statement.bindLong(43, id)
    }

    /**
     * Fills every column field from named values but leaves id unchanged, mirroring
     * getContentValues, so a record loaded this way keeps whatever key it already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        // Read as a Long, matching how getContentValues wrote UNIT_ID; the counts that follow use
        // getAsInteger to match their Int fields.
        unitId = values.getAsLong("UNIT_ID")
        totalMembers = values.getAsInteger("TOTAL_MEMBERS")
        men = values.getAsInteger("MEN")
        highPriests = values.getAsInteger("HIGH_PRIESTS")
        elders = values.getAsInteger("ELDERS")
        prospectiveElders = values.getAsInteger("PROSPECTIVE_ELDERS")
        women = values.getAsInteger("WOMEN")
        youngMen = values.getAsInteger("YOUNG_MEN")
        priests = values.getAsInteger("PRIESTS")
        teachers = values.getAsInteger("TEACHERS")
        deacons = values.getAsInteger("DEACONS")
        youngWomen = values.getAsInteger("YOUNG_WOMEN")
        laurels = values.getAsInteger("LAURELS")
        miaMaids = values.getAsInteger("MIA_MAIDS")
        beehive = values.getAsInteger("BEEHIVE")
        children = values.getAsInteger("CHILDREN")
        infants = values.getAsInteger("INFANTS")
        households = values.getAsInteger("HOUSEHOLDS")
        householdsWithoutMelchizedekPriesthoodHolder = values.getAsInteger("HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER")
        householdsWithYouth = values.getAsInteger("HOUSEHOLDS_WITH_YOUTH")
        householdsWithChildren = values.getAsInteger("HOUSEHOLDS_WITH_CHILDREN")
        householdsWithSingleParentAndYouthOrChildren = values.getAsInteger("HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN")
        adults = values.getAsInteger("ADULTS")
        marriedAdults = values.getAsInteger("MARRIED_ADULTS")
        singleAdults = values.getAsInteger("SINGLE_ADULTS")
        youngSingleAdults = values.getAsInteger("YOUNG_SINGLE_ADULTS")
        endowedAdults = values.getAsInteger("ENDOWED_ADULTS")
        endowedWithRecommend = values.getAsInteger("ENDOWED_WITH_RECOMMEND")
        endowedWithoutRecommend = values.getAsInteger("ENDOWED_WITHOUT_RECOMMEND")
        recentConverts = values.getAsInteger("RECENT_CONVERTS")
        adultMaleRecentConverts = values.getAsInteger("ADULT_MALE_RECENT_CONVERTS")
        adultFemaleRecentConverts = values.getAsInteger("ADULT_FEMALE_RECENT_CONVERTS")
        youngMenRecentConverts = values.getAsInteger("YOUNG_MEN_RECENT_CONVERTS")
        youngWomenRecentConverts = values.getAsInteger("YOUNG_WOMEN_RECENT_CONVERTS")
        childrenAge8to11RecentConverts = values.getAsInteger("CHILDREN_AGE_8TO11_RECENT_CONVERTS")
        recentConvertsEligibleForOrdination = values.getAsInteger("RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION")
        ordainedRecentConverts = values.getAsInteger("ORDAINED_RECENT_CONVERTS")
        unordainedRecentConverts = values.getAsInteger("UNORDAINED_RECENT_CONVERTS")
        individualsNotIncluded = values.getAsInteger("INDIVIDUALS_NOT_INCLUDED")
        membersOfRecordAge9OrOlder = values.getAsInteger("MEMBERS_OF_RECORD_AGE_9_OR_OLDER")
        baptizedNotConfirmed = values.getAsInteger("BAPTIZED_NOT_CONFIRMED")
        invalidBirthdate = values.getAsInteger("INVALID_BIRTHDATE")
    }

    /**
     * Reads the Cursor's current row, _id included, and looks up each column by name, so the
     * column order in the query does not matter but every name must be present.
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing name, and the cursor
     * must already be positioned on a row.
     */
    override fun setContent(cursor: Cursor) {
        // This is the only read path that restores id, using the same name that getIdColumnName
        // reports.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        // Read with getLong to match the Long field; every count below uses getInt.
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        totalMembers = cursor.getInt(cursor.getColumnIndexOrThrow("TOTAL_MEMBERS"))
        men = cursor.getInt(cursor.getColumnIndexOrThrow("MEN"))
        highPriests = cursor.getInt(cursor.getColumnIndexOrThrow("HIGH_PRIESTS"))
        elders = cursor.getInt(cursor.getColumnIndexOrThrow("ELDERS"))
        prospectiveElders = cursor.getInt(cursor.getColumnIndexOrThrow("PROSPECTIVE_ELDERS"))
        women = cursor.getInt(cursor.getColumnIndexOrThrow("WOMEN"))
        youngMen = cursor.getInt(cursor.getColumnIndexOrThrow("YOUNG_MEN"))
        priests = cursor.getInt(cursor.getColumnIndexOrThrow("PRIESTS"))
        teachers = cursor.getInt(cursor.getColumnIndexOrThrow("TEACHERS"))
        deacons = cursor.getInt(cursor.getColumnIndexOrThrow("DEACONS"))
        youngWomen = cursor.getInt(cursor.getColumnIndexOrThrow("YOUNG_WOMEN"))
        laurels = cursor.getInt(cursor.getColumnIndexOrThrow("LAURELS"))
        miaMaids = cursor.getInt(cursor.getColumnIndexOrThrow("MIA_MAIDS"))
        beehive = cursor.getInt(cursor.getColumnIndexOrThrow("BEEHIVE"))
        children = cursor.getInt(cursor.getColumnIndexOrThrow("CHILDREN"))
        infants = cursor.getInt(cursor.getColumnIndexOrThrow("INFANTS"))
        households = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLDS"))
        householdsWithoutMelchizedekPriesthoodHolder = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER"))
        householdsWithYouth = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLDS_WITH_YOUTH"))
        householdsWithChildren = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLDS_WITH_CHILDREN"))
        householdsWithSingleParentAndYouthOrChildren = cursor.getInt(cursor.getColumnIndexOrThrow("HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN"))
        adults = cursor.getInt(cursor.getColumnIndexOrThrow("ADULTS"))
        marriedAdults = cursor.getInt(cursor.getColumnIndexOrThrow("MARRIED_ADULTS"))
        singleAdults = cursor.getInt(cursor.getColumnIndexOrThrow("SINGLE_ADULTS"))
        youngSingleAdults = cursor.getInt(cursor.getColumnIndexOrThrow("YOUNG_SINGLE_ADULTS"))
        endowedAdults = cursor.getInt(cursor.getColumnIndexOrThrow("ENDOWED_ADULTS"))
        endowedWithRecommend = cursor.getInt(cursor.getColumnIndexOrThrow("ENDOWED_WITH_RECOMMEND"))
        endowedWithoutRecommend = cursor.getInt(cursor.getColumnIndexOrThrow("ENDOWED_WITHOUT_RECOMMEND"))
        recentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("RECENT_CONVERTS"))
        adultMaleRecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("ADULT_MALE_RECENT_CONVERTS"))
        adultFemaleRecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("ADULT_FEMALE_RECENT_CONVERTS"))
        youngMenRecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("YOUNG_MEN_RECENT_CONVERTS"))
        youngWomenRecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("YOUNG_WOMEN_RECENT_CONVERTS"))
        childrenAge8to11RecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("CHILDREN_AGE_8TO11_RECENT_CONVERTS"))
        recentConvertsEligibleForOrdination = cursor.getInt(cursor.getColumnIndexOrThrow("RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION"))
        ordainedRecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("ORDAINED_RECENT_CONVERTS"))
        unordainedRecentConverts = cursor.getInt(cursor.getColumnIndexOrThrow("UNORDAINED_RECENT_CONVERTS"))
        individualsNotIncluded = cursor.getInt(cursor.getColumnIndexOrThrow("INDIVIDUALS_NOT_INCLUDED"))
        membersOfRecordAge9OrOlder = cursor.getInt(cursor.getColumnIndexOrThrow("MEMBERS_OF_RECORD_AGE_9_OR_OLDER"))
        baptizedNotConfirmed = cursor.getInt(cursor.getColumnIndexOrThrow("BAPTIZED_NOT_CONFIRMED"))
        // Last column read; reads are independent lookups by name, so their order here carries no
        // meaning, unlike the order in the bind methods.
        invalidBirthdate = cursor.getInt(cursor.getColumnIndexOrThrow("INVALID_BIRTHDATE"))
    }

    /**
     * A record counts as new when its key is 0 or below. A default-built record with id 0 returns
     * true, one with id 5 returns false, and a negative id also counts as new.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    /**
     * Must match the name that setContent(cursor) reads into id.
     */
    override fun getIdColumnName(): String {
        return "_id"
    }
}
