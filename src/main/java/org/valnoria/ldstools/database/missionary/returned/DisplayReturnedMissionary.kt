/*
 * Holds one returned missionary's display fields and builds a localized mission label from the
 * mission name and the years of its partial start and end dates.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.content.Context

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.missionary.R

data class DisplayReturnedMissionary(
    val individualUuid: String,
    val missionEraUuid: String,
    val displayName: String,
    val missionName: String,
    val startDate: PartialDate,
    val endDate: PartialDate,
) {
    fun getDisplayMissionName(context: Context): String {
        val startYear = startDate.year
        val endYear = endDate.year
        return when {
            // Two years show only when both are known and differ, so 2019 and 2021 use the
            // two-year string, while 2020 and 2020 fall to the single-year string with 2020.
            startYear != null && endYear != null && startYear != endYear -> context.getString(
                R.string.mission_info_and_years,
                missionName,
                startYear,
                endYear,
            )

            startYear != null -> context.getString(R.string.mission_info_and_year, missionName, startYear)

            endYear != null -> context.getString(R.string.mission_info_and_year, missionName, endYear)

            else -> missionName
        }
    }
}
