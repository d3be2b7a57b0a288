/*
 * Builds one ministering companionship. It finds the district's unit and checks the edit feature
 * for that unit, then loads each companion with its interviews for the current quarter, an edit
 * permission and a photo thumbnail. The companions are grouped by companionship UUID, and the
 * assigned households or individuals are attached according to the ministering type. The
 * receiver's featureDatabaseWrapper, dateUtil, userPreferenceDataSource and
 * getIndividualPhotoRefUseCase supply everything that does not come from the member database.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData

internal suspend fun MinisteringLocalSource.loadCompanionshipForUuid(
    districtUuid: String?,
    database: MemberDatabase,
    type: MinisteringType,
    companionshipUuid: String,
): MinisteringCompanionship {
    // A null district UUID, or no matching unit, leaves unit null; the feature check then runs
    // against unit number 0.
    val unit = districtUuid?.let { database.ministeringDistrictDao().findUnitForDistrictUuid(it) }
    // Queried once and reused for every companion below.
    val hasFeatureForUnit = featureDatabaseWrapper.getDatabase().featureDao()
        .hasFeatureForUnit(feature = type.editFeature, unitNumber = unit?.unitNumber ?: 0)

    // The same quarter's months bound the interview lookup for every companion.
    val quarter = dateUtil.getQuarter()
    // Each companion then gets its own interview query and thumbnail lookup inside the map.
    val companions = database.ministeringCompanionDao().findDisplayCompanionsForUuid(companionshipUuid)
        .map { companion ->
            var editable = hasFeatureForUnit
            // In proxy units, editing also requires the user's proxy-edit preference
            if (unit?.proxy == true) {
                // A proxy unit needs both the edit feature and the proxy-edit preference; the
                // preference is read only when the feature is present.
                editable = if (hasFeatureForUnit) {
                    // Reads the current proxy-edit value once instead of observing it, so later
                    // changes do not update this result.
                    userPreferenceDataSource.proxyEditFlow.first()
                } else {
                    false
                }
            }
            // The value of editable depends on the unit. In a non-proxy unit it equals
            // hasFeatureForUnit. In a proxy unit that has the feature, it equals the proxy-edit
            // value. In a proxy unit without the feature, it is false.
            MinisteringCompanionData(
                companion = companion,
                interviews = database.ministeringInterviewDao()
                    .findInterviewsForIndividualUuid(companion.individualUuid, quarter.months),
                editable = editable,
                thumbnail = getIndividualPhotoRefUseCase.invoke(
                    unitNumber = companion.unitNumber,
                    memberUuid = companion.individualUuid
                )
            )
        }.groupBy { companion -> companion.companion.companionshipUuid }
        .map { entry ->
            MinisteringCompanionship(
                entry.key,
                entry.value,
                when (type) {
                    // Brothers are assigned households while sisters are assigned individuals; any
                    // other type gets an empty assignment list.
                    MinisteringType.BROTHERS -> {
                        // Brothers' assignments come from the receiver's household lookup, keyed
                        // by companionship UUID.
                        getAssignedHouseholdInfoForCompanionship(database, entry.key)
                    }

                    MinisteringType.SISTERS -> {
                        database.ministeringAssignmentDao().findAssignedIndividualsByCompanionshipUuid(entry.key)
                    }

                    else -> emptyList()
                }
            )
        }

    // Throws NoSuchElementException when no display companions exist for the UUID, since the
    // grouped list is then empty.
    return companions.first()
}
