/*
 * Bundles a temple detail with its lists of closures and milestones.
 */
package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone

data class TempleDetailsData(
    val templeDetail: TempleDetail,
    val closures: List<TempleClosure>,
    val milestones: List<TempleMilestone>
)

/**
 * Returns null whenever the detail is null, so the closures and milestones are dropped even if
 * they are not empty.
 */
fun templeDetailsData(
    templeDetail: TempleDetail?,
    closures: List<TempleClosure>,
    milestones: List<TempleMilestone>,
) = templeDetail?.let { TempleDetailsData(templeDetail = it, closures = closures, milestones = milestones) }
