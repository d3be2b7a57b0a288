/*
 * Builds a display label for a mission era from its name and the years of its start and end dates,
 * falling back to the bare name.
 */
@file:JvmName("MissionEraKt")

package org.valnoria.ldstools.database.missionary.entities.mission

import android.content.Context

import org.valnoria.ldstools.database.missionary.entities.R

public fun MissionEra.getDisplayName(context: Context): String {
    val startYear = startDate?.year
    val endYear = endDate?.year
    // If both years exist and differ, for example 2015 and 2017, both are shown. Equal years, such
    // as 2016 and 2016, fall through to the single-year format with the start year.
    return if (startYear != null && endYear != null && startYear != endYear)
        context.getString(R.string.mission_info_and_years, name, startYear, endYear)
    else if (startYear != null)
        context.getString(R.string.mission_info_and_year, name, startYear)
    else if (endYear != null)
        context.getString(R.string.mission_info_and_year, name, endYear)
    else
        name
}
