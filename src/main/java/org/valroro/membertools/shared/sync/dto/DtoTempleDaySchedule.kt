/*
 * Holds one day's schedule, with a separate nullable list of ordinance schedule entries for each
 * of four ordinance kinds.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTempleDaySchedule(
    val day: Int?,
    val baptisms: List<DtoOrdinanceSchedule>?,
    val initiatories: List<DtoOrdinanceSchedule>?,
    val endowments: List<DtoOrdinanceSchedule>?,
    val sealings: List<DtoOrdinanceSchedule>?,
)
