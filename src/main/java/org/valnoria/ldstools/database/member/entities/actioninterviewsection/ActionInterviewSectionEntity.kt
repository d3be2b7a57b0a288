/*
 * Describes one section for a unit number: its type, an optional YearMonth, and its position in
 * sectionOrder.
 */
package org.valnoria.ldstools.database.member.entities.actioninterviewsection

import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType

data class ActionInterviewSectionEntity(
    val id: String,
    val unitNumber: Long,
    val type: ActionInterviewSectionType,
    val month: YearMonth?,
    val sectionOrder: Int,
)
