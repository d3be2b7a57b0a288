/*
 * Records one temple recommend held by an individual in a unit: its number, status, mobile, paper
 * and proxy flags, and its issue and print dates as partial dates. The activation moment is a full
 * instant and may be null.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend.activation

import kotlinx.datetime.Instant

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class TempleRecommendActivationEntity(
    val unitNumber: UnitNumber,
    val uuid: IndividualUuid,
    val recommendNumber: RecommendNumber,
    val status: TempleRecommendStatus,
    val mobile: Boolean,
    val paper: Boolean,
    val issuedDate: PartialDate,
    val printedDate: PartialDate?,
    val activated: Instant?,
    val proxy: Boolean,
)
