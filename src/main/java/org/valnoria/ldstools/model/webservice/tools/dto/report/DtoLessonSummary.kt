/*
 * Summarizes lessons as a count of principles, a list of taught integers and a lesson type, with
 * non-null defaults of 0, an empty list and UNKNOWN.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.missionary.MissionaryLessonType

data class DtoLessonSummary(
    var principles: Int = 0,
    var taught: List<Int> = emptyList(),
    var type: MissionaryLessonType = MissionaryLessonType.UNKNOWN,
)
