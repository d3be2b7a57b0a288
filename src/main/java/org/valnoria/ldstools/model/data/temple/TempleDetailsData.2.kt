package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.model.data.temple.TempleDetailsData

/**
 * Yields null without a detail, so closures and milestones are dropped; empty lists are kept as
 * they are.
 */
fun templeDetailsData(
    templeDetail: TempleDetail?,
    closures: List<TempleClosure>,
    milestones: List<TempleMilestone>,
) = templeDetail?.let { TempleDetailsData(detail = it, closures = closures, milestones = milestones) }
