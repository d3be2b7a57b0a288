/*
 * Picks one of four DAO queries for ordinance candidates, depending on whether the unit is a stake
 * and whether search text is present, and maps each emitted list into OrdinanceCandidates. The
 * query, priesthood offices and search text are fixed at construction, while the unit and photos
 * flag arrive with each call as a pair. A null unit gives a single null emission. mapLatest
 * abandons mapping of an older list once a newer one arrives.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.record.ordinance.OrdinanceCandidates

@OptIn(ExperimentalCoroutinesApi::class)
class UnitOrdinanceCandidatesFlow constructor(
    private val query: String,
    private val database: MemberDatabase,
    private val priesthoodOffices: List<PriesthoodOffice>,
    private val searchText: String?,
) {
    suspend operator fun invoke(
        unitPhotosPair: Pair<ChurchUnit?, Boolean>,
    ): Flow<OrdinanceCandidates?> {
        val (unit, photosEnabled) = unitPhotosPair
        return when (unit) {
            // Without a unit there is nothing to query, so collectors see one null and the flow
            // completes.
            null -> flowOf(value = null)

            else -> {
                // One mapper per call keeps the same stake flag and photos setting in every result
                // this flow emits.
                val mapper = UnitOrdinanceCandidatesMapper(
                    unit = unit,
                    photosEnabled = photosEnabled,
                )

                when {
                    // A stake with a blank query, e.g. "  ", lists every candidate under units
                    // whose parent is this stake.
                    unit.isStakeUnit && query.isBlank() -> {
                        database.ordinanceCandidateDao()
                            .findAllCandidatesForParentUnitAndPriesthoodOfficesFlow(
                                unit.unitNumber,
                                priesthoodOffices,
                            )
                            .mapLatest { mapper(it) }
                    }

                    // A stake with query text keeps that parent-unit scope but filters by query.
                    unit.isStakeUnit -> {
                        database.ordinanceCandidateDao()
                            .searchAllCandidatesForParentUnitAndPriesthoodOfficesFlow(
                                unit.unitNumber,
                                priesthoodOffices,
                                query,
                            )
                            .mapLatest { mapper(it) }
                    }

                    // For a non-stake unit, empty or null search text lists all of that unit's
                    // candidates.
                    searchText.isNullOrBlank() -> {
                        database.ordinanceCandidateDao()
                            .findAllCandidatesForUnitAndPriesthoodOfficesFlow(
                                unit.unitNumber,
                                priesthoodOffices,
                            )
                            .mapLatest { mapper(it) }
                    }

                    else -> {
                        database.ordinanceCandidateDao()
                            .searchAllCandidatesForUnitAndPriesthoodOfficesFlow(
                                unit.unitNumber,
                                priesthoodOffices,
                                query,
                            )
                            .mapLatest { mapper(it) }
                    }
                }
            }
        }
    }
}
