/*
 * Room entity for one report section, tied to a unit and an optional month; the DAO orders
 * sections by month and then by sectionOrder.
 */
package org.valnoria.ldstools.model.db.member.actioninterviewsection

import androidx.room.Entity
import java.time.YearMonth

import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType

/**
 * Only id is the key, so a REPLACE insert with an existing id overwrites that row even when its
 * unitNumber differs.
 */
@Entity(primaryKeys = ["id"])
data class ActionInterviewSection(
    var id: String = "",
    var unitNumber: Long = 0,
    var type: ActionInterviewSectionType = ActionInterviewSectionType.UNKNOWN,
    var month: YearMonth? = null,
    var name: String = "",
    var description: String = "",
    var sectionOrder: Int = 0,
)
