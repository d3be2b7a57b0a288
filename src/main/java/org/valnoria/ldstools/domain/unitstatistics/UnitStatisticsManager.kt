/*
 * Turns stored per-unit statistics into display rows and builds a stake-wide total row.
 * findUnitStatisticViewItems loads one UnitStatistics record through findByUnitID and emits one
 * UnitStatisticViewItem per nonzero count, plus any zero counts whose type asks to be shown.
 * createStakeUnitStatistic runs STAKE_SUMMARY_QUERY against a named database, copies the single
 * aggregate row into a new UnitStatistics and saves it. Because that row carries the stake's ID as
 * its UNIT_ID, a later findByUnitID with the stake ID reads the totals like any other unit.
 */
package org.valnoria.ldstools.domain.unitstatistics

import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.UnitStatisticType
import org.valnoria.ldstools.domain.types.UnitStatisticType.*

class UnitStatisticsManager(databaseManager: DatabaseManager) : UnitStatisticsBaseManager(databaseManager) {

    // The ID is passed as a bound string argument for the placeholder rather than spliced into the
    // SQL text.
    fun findByUnitID(unitID: Long): UnitStatistics? {
        return findBySelection("UNIT_ID = ? ", arrayOf(unitID.toString())) as UnitStatistics?
    }

    // Items come out in the order of the calls below, so reordering these lines reorders the
    // returned list. When the unit has no statistics row, the result is an empty list rather than
    // null.
    fun findUnitStatisticViewItems(unitID: Long): List<UnitStatisticViewItem> {
        val statistics = findByUnitID(unitID)
        val viewItems = mutableListOf<UnitStatisticViewItem>()
        if (statistics != null) {
            viewItems.addViewItem(unitID, TOTAL_MEMBERS, statistics.totalMembers)
            viewItems.addViewItem(unitID, MEN, statistics.men)
            viewItems.addViewItem(unitID, HIGH_PRIESTS, statistics.highPriests)
            viewItems.addViewItem(unitID, ELDERS, statistics.elders)
            viewItems.addViewItem(unitID, PROSPECTIVE_ELDERS, statistics.prospectiveElders)
            viewItems.addViewItem(unitID, WOMEN, statistics.women)
            viewItems.addViewItem(unitID, YOUNG_MEN, statistics.youngMen)
            viewItems.addViewItem(unitID, PRIESTS, statistics.priests)
            viewItems.addViewItem(unitID, TEACHERS, statistics.teachers)
            viewItems.addViewItem(unitID, DEACONS, statistics.deacons)
            viewItems.addViewItem(unitID, YOUNG_WOMEN, statistics.youngWomen)
            viewItems.addViewItem(unitID, LAURELS, statistics.laurels)
            viewItems.addViewItem(unitID, MIA_MAIDS, statistics.miaMaids)
            viewItems.addViewItem(unitID, BEEHIVE, statistics.beehive)
            viewItems.addViewItem(unitID, CHILDREN, statistics.children)
            viewItems.addViewItem(unitID, INFANTS, statistics.infants)
            viewItems.addViewItem(unitID, HOUSEHOLDS, statistics.households)
            viewItems.addViewItem(unitID, HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER, statistics.householdsWithoutMelchizedekPriesthoodHolder)
            viewItems.addViewItem(unitID, HOUSEHOLDS_WITH_YOUTH, statistics.householdsWithYouth)
            viewItems.addViewItem(unitID, HOUSEHOLDS_WITH_CHILDREN, statistics.householdsWithChildren)
            viewItems.addViewItem(unitID, HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN, statistics.householdsWithSingleParentAndYouthOrChildren)
            viewItems.addViewItem(unitID, ADULTS, statistics.adults)
            viewItems.addViewItem(unitID, MARRIED_ADULTS, statistics.marriedAdults)
            viewItems.addViewItem(unitID, SINGLE_ADULTS, statistics.singleAdults)
            viewItems.addViewItem(unitID, YOUNG_SINGLE_ADULTS, statistics.youngSingleAdults)
            viewItems.addViewItem(unitID, ENDOWED_ADULTS, statistics.endowedAdults)
            viewItems.addViewItem(unitID, ENDOWED_WITH_RECOMMEND, statistics.endowedWithRecommend)
            viewItems.addViewItem(unitID, ENDOWED_WITHOUT_RECOMMEND, statistics.endowedWithoutRecommend)
            viewItems.addViewItem(unitID, RECENT_CONVERTS, statistics.recentConverts)
            viewItems.addViewItem(unitID, ADULT_MALE_RECENT_CONVERTS, statistics.adultMaleRecentConverts)
            viewItems.addViewItem(unitID, ADULT_FEMALE_RECENT_CONVERTS, statistics.adultFemaleRecentConverts)
            viewItems.addViewItem(unitID, YOUNG_MEN_RECENT_CONVERTS, statistics.youngMenRecentConverts)
            viewItems.addViewItem(unitID, YOUNG_WOMEN_RECENT_CONVERTS, statistics.youngWomenRecentConverts)
            viewItems.addViewItem(unitID, CHILDREN_AGE_8TO11_RECENT_CONVERTS, statistics.childrenAge8to11RecentConverts)
            viewItems.addViewItem(unitID, RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION, statistics.recentConvertsEligibleForOrdination)
            viewItems.addViewItem(unitID, ORDAINED_RECENT_CONVERTS, statistics.ordainedRecentConverts)
            viewItems.addViewItem(unitID, UNORDAINED_RECENT_CONVERTS, statistics.unordainedRecentConverts)
            viewItems.addViewItem(unitID, INDIVIDUALS_NOT_INCLUDED, statistics.individualsNotIncluded)
            viewItems.addViewItem(unitID, MEMBERS_OF_RECORD_AGE_9_OR_OLDER, statistics.membersOfRecordAge9OrOlder)
            viewItems.addViewItem(unitID, BAPTIZED_NOT_CONFIRMED, statistics.baptizedNotConfirmed)
            viewItems.addViewItem(unitID, INVALID_BIRTHDATE, statistics.invalidBirthdate)
        }
        return viewItems
    }

    // Drops zero counts unless the statistic type sets visibleOnNoValue. For example, a value of 0
    // with visibleOnNoValue false adds nothing, 0 with it true adds a zero row, and 5 always adds
    // a row. Negative values are kept because the test compares only against zero.
    private fun MutableList<UnitStatisticViewItem>.addViewItem(unitID: Long, type: UnitStatisticType, value: Int) {
        if (value != 0 || type.visibleOnNoValue) {
            add(UnitStatisticViewItem(unitID, type, value))
        }
    }

    // Sums the statistics of the stake's units in the given database and saves the totals as a new
    // row. When the query yields no cursor, nothing is saved.
    fun createStakeUnitStatistic(databaseName: String, stakeID: Long) {
        val stakeIDStr = stakeID.toString()
        // The same stake ID fills both placeholders. The first becomes the UNIT_ID of the result
        // row, and the second limits the join to units whose LDS_STAKE_ID is the stake.
        val cursor = findCursorByRawQuery(STAKE_SUMMARY_QUERY, arrayOf(stakeIDStr, stakeIDStr), databaseName)
        cursor?.apply {
            // An aggregate query without GROUP BY yields exactly one row, even when no units
            // match, in which case each SUM is NULL. moveToFirst positions the cursor on that row
            // before its values are read.
            moveToFirst()
            val stakeStatistics = UnitStatistics()
            stakeStatistics.setContent(this)
            // Saves into the same named database that was queried, so the totals sit alongside the
            // unit rows they were summed from.
            save(stakeStatistics, databaseName)
            // The cursor is closed only after setContent has read from it and the record has been
            // saved.
            close()
        }
    }

    companion object {
        /**
         * Each statistic column is summed and aliased back to its own name, so the one-row result
         * has the same column names as a UNIT_STATISTICS row, with _id fixed at 0 and UNIT_ID
         * taken from the first bound argument. A statistic added to the view-item calls above also
         * needs its SUM here, or stake rows will lack it.
         */
        val STAKE_SUMMARY_QUERY = "SELECT 0 AS _id,  ? AS UNIT_ID,  SUM(TOTAL_MEMBERS) AS TOTAL_MEMBERS, SUM(MEN) AS MEN, SUM(HIGH_PRIESTS) AS HIGH_PRIESTS, SUM(ELDERS) AS ELDERS, SUM(PROSPECTIVE_ELDERS) AS PROSPECTIVE_ELDERS, SUM(WOMEN) AS WOMEN, SUM(YOUNG_MEN) AS YOUNG_MEN, SUM(PRIESTS) AS PRIESTS, SUM(TEACHERS) AS TEACHERS, SUM(DEACONS) AS DEACONS, SUM(YOUNG_WOMEN) AS YOUNG_WOMEN, SUM(LAURELS) AS LAURELS, SUM(MIA_MAIDS) AS MIA_MAIDS, SUM(BEEHIVE) AS BEEHIVE, SUM(CHILDREN) AS CHILDREN, SUM(INFANTS) AS INFANTS, SUM(HOUSEHOLDS) AS HOUSEHOLDS, SUM(HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER) AS HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER, SUM(HOUSEHOLDS_WITH_YOUTH) AS HOUSEHOLDS_WITH_YOUTH, SUM(HOUSEHOLDS_WITH_CHILDREN) AS HOUSEHOLDS_WITH_CHILDREN, SUM(HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN) AS HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN, SUM(ADULTS) AS ADULTS, SUM(MARRIED_ADULTS) AS MARRIED_ADULTS, SUM(SINGLE_ADULTS) AS SINGLE_ADULTS, SUM(YOUNG_SINGLE_ADULTS) AS YOUNG_SINGLE_ADULTS, SUM(ENDOWED_ADULTS) AS ENDOWED_ADULTS, SUM(ENDOWED_WITH_RECOMMEND) AS ENDOWED_WITH_RECOMMEND, SUM(ENDOWED_WITHOUT_RECOMMEND) AS ENDOWED_WITHOUT_RECOMMEND, SUM(RECENT_CONVERTS) AS RECENT_CONVERTS, SUM(ADULT_MALE_RECENT_CONVERTS) AS ADULT_MALE_RECENT_CONVERTS, SUM(ADULT_FEMALE_RECENT_CONVERTS) AS ADULT_FEMALE_RECENT_CONVERTS, SUM(YOUNG_MEN_RECENT_CONVERTS) AS YOUNG_MEN_RECENT_CONVERTS, SUM(YOUNG_WOMEN_RECENT_CONVERTS) AS YOUNG_WOMEN_RECENT_CONVERTS, SUM(CHILDREN_AGE_8TO11_RECENT_CONVERTS) AS CHILDREN_AGE_8TO11_RECENT_CONVERTS, SUM(RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION) AS RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION, SUM(ORDAINED_RECENT_CONVERTS) AS ORDAINED_RECENT_CONVERTS, SUM(UNORDAINED_RECENT_CONVERTS) AS UNORDAINED_RECENT_CONVERTS, SUM(INDIVIDUALS_NOT_INCLUDED) AS INDIVIDUALS_NOT_INCLUDED, SUM(MEMBERS_OF_RECORD_AGE_9_OR_OLDER) AS MEMBERS_OF_RECORD_AGE_9_OR_OLDER, SUM(BAPTIZED_NOT_CONFIRMED) AS BAPTIZED_NOT_CONFIRMED, SUM(INVALID_BIRTHDATE) AS INVALID_BIRTHDATE FROM UNIT_STATISTICS JOIN LDS_UNIT ON UNIT_STATISTICS.UNIT_ID = LDS_UNIT._id AND LDS_UNIT.LDS_STAKE_ID = ?"
    }
}
