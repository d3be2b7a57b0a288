/*
 * Builds the household officiant screen state for one individual, unit and ordinance by turning
 * three source flows into state flows on the given scope. Officiant candidates become officiant
 * rows, each with its own photo reference, and then get unit header rows inserted among them. The
 * household image request becomes a photo model, and the household record passes through
 * unchanged. The caller's click callback is wrapped and returned with the three flows.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household

import io.ktor.util.insertSeparators

import javax.inject.Inject

import org.valnoria.mobile.ext.stateInDefault

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.record.ordinance.OrdinanceCandidates
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel
import org.valnoria.ldstools.ux.record.ordinances.officiator.HouseholdOfficiatorUiState

class GetHouseholdOfficiatorUiStateUseCase @Inject constructor(
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val directoryRepository: DirectoryRepository,
    private val getHouseholdProfileImageRequestBuilderUseCase: GetHouseholdProfileImageRequestBuilderUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    operator fun invoke(
        scope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        ordinance: RecordOrdinanceType,
        onOfficiantClick: (householdUuid: String?) -> Unit,
    ): HouseholdOfficiatorUiState {
        // A null candidate set, or null candidates inside it, yields an empty list rather than
        // nothing. With mapLatest, a new emission from the source cancels any mapping still in
        // progress.
        val officiantsFlow = recordMemberInfoRepository.getOfficiantsForOrdinanceAndIndividualsHouseholdFlow(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            ordinance = ordinance,
        ).mapLatest { householdOfficiants: OrdinanceCandidates? ->
            householdOfficiants?.candidates?.map { listIndividual ->
                HouseholdOfficiatorViewModel.UiModel.Officiant(
                    listIndividual, getIndividualPhotoRefUseCase(listIndividual.unitNumber, listIndividual.uuid, listIndividual.proxy)
                )
            } ?: emptyList()
        }.mapLatest { officiants: List<HouseholdOfficiatorViewModel.UiModel.Officiant> ->
            officiants.insertSeparators { before, after ->
                when {
                    // A header goes between two rows only when the later row asks to show its unit
                    // and its unit number differs from the earlier row's. For example, with units
                    // 10, 10 and 20 and showUnit set, this gives header-20 between the second and
                    // third rows, and the branch below adds header-10 first.
                    before != null && after!!.showUnit && after.individual.unitNumber != before.individual.unitNumber -> {
                        val unit = after.individual.unitNumber
                        HouseholdOfficiatorViewModel.UiModel.Header(
                            adapterId = "header-${unit}",
                            unit = unit,
                        )
                    }
                    // The first row gets a header for its own unit whatever its showUnit flag is,
                    // so a header leads the list.
                    before == null -> {
                        val unit = after!!.individual.unitNumber
                        HouseholdOfficiatorViewModel.UiModel.Header(
                            adapterId = "header-${unit}",
                            unit = unit,
                        )
                    }
                    else -> null
                }
            }
        }.stateInDefault(scope, emptyList())

        // A null image request builder maps to a null photo. This means the photo flow can stay
        // null, just like its starting value.
        val householdPhotoFlow = getHouseholdProfileImageRequestBuilderUseCase(unitNumber, individualUuid)
            .mapLatest { imageRequestBuilder: ProfileImageRequestBuilder? ->
                imageRequestBuilder?.let { PhotoUiModel(it, false, { null }, null) }
            }
            .stateInDefault(scope, null)

        val householdFlow = directoryRepository.getHouseholdByIndividualUuidFlow(unitNumber, individualUuid)
            .stateInDefault(scope, null)

        return HouseholdOfficiatorUiState(
            officiantsFlow = officiantsFlow,
            householdPhotoFlow = householdPhotoFlow,
            householdFlow = householdFlow,
            onOfficiantClick = { onOfficiantClick(it) },
        )
    }
}
