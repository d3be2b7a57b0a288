/*
 * Room entity for temple milestones: each row ties a unit number to a milestone type and a
 * possibly partial date, under a random UUID key.
 */
package org.valnoria.ldstools.model.db.temple.milestone

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.temple.TempleMilestoneType

@Entity
data class TempleMilestone(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var unitNumber: Long = 0,
    var type: TempleMilestoneType = TempleMilestoneType.UNKNOWN,
    var date: PartialDate = PartialDate(0),
)
