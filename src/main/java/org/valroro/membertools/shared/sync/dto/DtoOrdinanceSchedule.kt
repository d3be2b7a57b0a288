/*
 * Carries one ordinance schedule entry as serializable data, holding five nullable strings with no
 * parsing.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Start and end times stay raw strings, so no format is checked.
 */
@Serializable
data class DtoOrdinanceSchedule(
    val startTime: String?,
    val endTime: String?,
    val language: String?,
    val scheduleGroupType: String?,
    val scheduleSubType: String?
)
