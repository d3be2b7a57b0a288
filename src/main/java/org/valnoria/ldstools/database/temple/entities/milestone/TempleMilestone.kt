/*
 * Records one milestone of a temple, typed by the shared sync MilestoneType rather than
 * TempleMilestoneType and dated by a TemplePartialDate.
 */
package org.valnoria.ldstools.database.temple.entities.milestone

import org.valroro.membertools.shared.sync.data.MilestoneType
import org.valnoria.ldstools.database.temple.entities.date.TemplePartialDate

data class TempleMilestone(
    val id: String,
    val unitNumber: Long,
    val type: MilestoneType,
    val date: TemplePartialDate
)
