/*
 * Builds the ministering data for one district, filtered by search text and interview page. It
 * reads the district's unit, the current quarter and whether the unit has the edit feature for
 * this ministering type, then runs one of six companion queries. Each companion is wrapped with
 * its interviews for the quarter, a photo reference and an edit flag. Companions are then grouped
 * by companionship, and each group gets assigned households or individuals according to the type.
 * The result also carries the district's sync time.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage

internal class FindFilteredCompanionshipsForDistrictFlowBlock(
    private val memberDatabase: MemberDatabase,
    private val districtUuid: String,
    private val source: MinisteringLocalSource,
    private val type: MinisteringType,
    private val searchText: String,
    private val filter: DistrictPage,
) {

    suspend operator fun invoke(): MinisteringDistrictData {
        // If no unit is found, the feature check uses unit number 0 and the proxy rule below is
        // skipped.
        val unit = memberDatabase.ministeringDistrictDao().findUnitForDistrictUuid(districtUuid)

        val quarter = source.dateUtil.getQuarter()

        val featureDao = source.featureDatabaseWrapper.database.featureDao()
        val hasEditFeature =
            featureDao.hasFeatureForUnit(type.editFeature, unit?.unitNumber ?: 0L)

        val companions =
            if (searchText.isNotEmpty()) {
                // The search text is wrapped in % wildcards so it can match anywhere in a field;
                // for example "an" becomes "%an%".
                val query = "%${searchText}%"
                // This when has no else branch, so it must cover every DistrictPage value; the
                // when for the no-search case has to stay in step with it.
                when (filter) {
                    DistrictPage.ALL ->
                        memberDatabase.ministeringCompanionDao()
                            .findDisplayCompanionsForDistrict(districtUuid, query)

                    DistrictPage.NOT_INTERVIEWED ->
                        memberDatabase.ministeringCompanionDao()
                            .findUninterviewedDisplayCompanionsForDistrict(
                                districtUuid,
                                quarter.months,
                                query
                            )

                    DistrictPage.INTERVIEWED ->
                        memberDatabase.ministeringCompanionDao()
                            .findInterviewedDisplayCompanionsForDistrict(
                                districtUuid,
                                quarter.months,
                                query
                            )
                }
            } else {
                // With empty search text, the same three queries are called without a pattern
                // argument.
                when (filter) {
                    DistrictPage.ALL ->
                        memberDatabase.ministeringCompanionDao()
                            .findDisplayCompanionsForDistrict(districtUuid)

                    DistrictPage.NOT_INTERVIEWED ->
                        memberDatabase.ministeringCompanionDao()
                            .findUninterviewedDisplayCompanionsForDistrict(districtUuid, quarter.months)

                    DistrictPage.INTERVIEWED ->
                        memberDatabase.ministeringCompanionDao()
                            .findInterviewedDisplayCompanionsForDistrict(districtUuid, quarter.months)
                }
            }


        val ministeringCompanionDataList =
            companions.map { companion ->
                // In proxy units, editing also requires the proxy-edit preference (only read when the feature is present)
                val proxyAllowsEdit =
                    if (unit?.proxy == true && hasEditFeature) source.userPreferenceDataSource.proxyEditFlow.first()
                    else true
                // Without the edit feature, nothing is editable. With the feature in a non-proxy
                // unit, everything is editable. In a proxy unit, the proxy-edit preference
                // decides.
                val canEdit = hasEditFeature && proxyAllowsEdit
                // Interviews are looked up per companion, using only the months of the current
                // quarter.
                val interviews = memberDatabase.ministeringInterviewDao()
                    .findInterviewsForIndividualUuid(companion.individualUuid, quarter.months)
                val photoRef = source.getIndividualPhotoRefUseCase(
                    unitNumber = companion.unitNumber,
                    memberUuid = companion.individualUuid,
                )
                MinisteringCompanionData(
                    companion = companion,
                    interviews = interviews,
                    editable = canEdit,
                    thumbnail = photoRef,
                )
            }

        // mutableMapOf keeps insertion order, so companionships come out in the order their first
        // companion was returned by the query.
        val companionshipMap = mutableMapOf<String, MutableList<MinisteringCompanionData>>()
        ministeringCompanionDataList.forEach {
            val companionshipUuid = it.companion.companionshipUuid
            companionshipMap
                .getOrPut(companionshipUuid) { mutableListOf() }
                .add(it)
        }
        val ministeringCompanionshipList =
            companionshipMap.map { (companionshipUuid, ministeringCompanionDataList) ->
                val assignedHouseholds = when (type) {
                    MinisteringType.BROTHERS ->
                        source.getAssignedHouseholdInfoForCompanionship(memberDatabase, companionshipUuid)

                    MinisteringType.SISTERS ->
                        memberDatabase.ministeringAssignmentDao().findAssignedIndividualsByCompanionshipUuid(companionshipUuid)

                    else -> emptyList()
                }
                MinisteringCompanionship(
                    uuid = companionshipUuid,
                    companions = ministeringCompanionDataList,
                    assigned = assignedHouseholds,
                )
            }

        // The sync time is read for the district itself, not for any filtered subset.
        return MinisteringDistrictData(
            entries = ministeringCompanionshipList.toList(),
            syncTime = memberDatabase.ministeringDistrictDao().findSyncTimeForUuid(districtUuid),
        )
    }

}
