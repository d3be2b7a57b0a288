/*
 * Returns the data's milestones, or an empty list rather than null when the data itself is null.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.model.data.temple.TempleDetailsData

private suspend fun TempleDetailsData?.milestonesFrom(): List<TempleMilestone> =
    this?.milestones.orEmpty()
