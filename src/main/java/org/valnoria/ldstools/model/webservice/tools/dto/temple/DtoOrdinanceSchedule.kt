/*
 * Describes one ordinance schedule slot by its time range, language, group type and subtype, all
 * held in mutable properties.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple

import androidx.annotation.Keep
import java.time.LocalTime

import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleSubType

@Keep
data class DtoOrdinanceSchedule(
    var endTime: LocalTime? = null,
    var language: LDSLanguage? = null,
    var scheduleGroupType: TempleOrdinanceScheduleGroupType? = null,
    var scheduleSubType: TempleOrdinanceScheduleSubType? = null,
    var startTime: LocalTime = LocalTime.MIDNIGHT,
)
