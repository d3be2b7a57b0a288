/*
 * Room entity for action interview sections, one row per string id, placed by unit, type, optional
 * month and order.
 */
package org.valnoria.ldstools.database.member.entities.actioninterviewsection

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType

/**
 * The index column order suits queries that filter by unit first, then type, then month.
 */
@Entity(indices = [Index("unitNumber", "type", "month")])
data class ActionInterviewSection(
    @PrimaryKey
    val id: String,
    val unitNumber: Long,
    val type: ActionInterviewSectionType,
    val month: YearMonth?,
    val sectionOrder: Int,
)
