/*
 * Feeds a flow collector with ordinance candidates for an ordinance type, picking one of four DAO
 * queries by whether the unit is a stake unit and whether search text is present. Each list the
 * DAO emits is wrapped in OrdinanceCandidates with the stake flag and photos flag.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.record.ordinance.OrdinanceCandidates
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

internal suspend fun FlowCollector<OrdinanceCandidates?>.emitOrdinanceCandidates(
    query: String,
    database: MemberDatabase,
    ordinanceType: RecordOrdinanceType,
    searchText: String,
    stakeUnitAndPhotosEnabled: Pair<ChurchUnit?, Boolean>
) = emitAll(
    stakeUnitAndPhotosEnabled.let { (churchUnit, photosEnabled) ->
        if (churchUnit == null) {
            // A null unit yields a single null emission instead of a query.
            return@let flowOf(null)
        }
        when {
            // A stake unit with a blank query lists every candidate under that parent unit that
            // has the ordinance type's permissions.
            churchUnit.isStakeUnit && query.isBlank() ->
                database.ordinanceCandidateDao().findAllCandidatesForParentUnitAndPermissionsFlow(
                    unitNumber = churchUnit.unitNumber,
                    permissions = ordinanceType.permissions
                )

            // A non-blank query on a stake unit switches to the search variant with that query
            // string.
            churchUnit.isStakeUnit ->
                database.ordinanceCandidateDao().searchAllCandidatesForParentUnitAndPermissionsFlow(
                    unitNumber = churchUnit.unitNumber,
                    permissions = ordinanceType.permissions,
                    queryString = query
                )

            // A non-stake unit with blank searchText lists every candidate of the unit for these
            // permissions.
            searchText.isBlank() ->
                database.ordinanceCandidateDao().findAllCandidatesForUnitAndPermissionsFlow(
                    unitNumber = churchUnit.unitNumber,
                    permissions = ordinanceType.permissions
                )

            else ->
                database.ordinanceCandidateDao().searchAllCandidatesForUnitAndPermissionsFlow(
                    unitNumber = churchUnit.unitNumber,
                    permissions = ordinanceType.permissions,
                    queryString = query
                )
        }
            .mapLatest {
                OrdinanceCandidates(it, churchUnit.isStakeUnit, photosEnabled)
            }
    }
)
