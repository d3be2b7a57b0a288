/*
 * Feeds a flow collector with officiant candidates for an individual's household, taken from a
 * pair of unit and photos flag, with each DAO result mapped through
 * HouseholdOrdinanceCandidatesMapper.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.record.ordinance.OrdinanceCandidates

internal suspend fun FlowCollector<OrdinanceCandidates?>.emitOfficiantCandidates(
    database: MemberDatabase,
    individualUuid: String,
    priesthoodOffices: List<PriesthoodOffice>,
    stakeUnitAndPhotosEnabled: Pair<ChurchUnit?, Boolean>
) = emitAll(
    stakeUnitAndPhotosEnabled.let { (churchUnit, photosEnabled) ->
        if (churchUnit == null) {
            // With no unit there is nothing to query, so a single null is emitted instead.
            return@let flowOf(null)
        }
        // mapLatest drops an unfinished mapping when the DAO emits a newer list.
        database.ordinanceCandidateDao()
            .findAllCandidatesForIndividualsHouseholdFlow(churchUnit.unitNumber, individualUuid, priesthoodOffices)
            .mapLatest { HouseholdOrdinanceCandidatesMapper(churchUnit, photosEnabled)(it) }
    }
)
