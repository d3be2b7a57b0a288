/*
 * Describes one named section of an action interview report for a unit and a month, along with the
 * member entries it lists.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType

/**
 * The string and list fields start empty and unitNumber starts at 0, while month and type start
 * null.
 */
data class DtoActionInterviewSection(
    var description: String = "",
    var members: List<DtoActionInterviewMember> = listOf(),
    var month: PartialDate? = null,
    var name: String = "",
    var type: ActionInterviewSectionType? = null,
    var unitNumber: Long = 0
)
