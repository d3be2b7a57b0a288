/*
 * Turns a stream of covenant path record photos into a stream of ministering lists for one
 * person's detail screen, or null when that section should stay hidden. Each record emission is
 * checked for opt-out, person type and assignment age. It then switches to the member's info,
 * joined with the photo download preference, and then to the repository's assignment and minister
 * flows. Every result is mapped into header, alert and person rows. Each flatMapLatest and
 * mapLatest stage cancels its earlier inner work when a newer upstream value arrives, so only the
 * latest record, member info and preference drive the output.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateYearAge
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.database.member.covenantpath.record.MemberInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathMinistering
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.MinisteringData
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

/**
 * Uses the application context only to resolve alert strings, and uses the photo reference use
 * case to attach a photo reference to each listed companion and minister.
 */
class GetCovenantPathMinisteringFlowUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val ministeringRepository: MinisteringRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val application: Application,
) {
    /**
     * Each new record photo restarts the whole chain, so a changed birth date or opt-out flag is
     * reflected without resubscribing.
     */
    operator fun invoke(
        recordPhotoFlow: Flow<DisplayCovenantPathRecordPhoto>,
        type: CovenantPathType,
        personId: String,
    ): Flow<MinisteringData?> = recordPhotoFlow.flatMapLatest { photo ->

        val age = photo.record.birthDate?.calculateYearAge()
        // A missing birth date counts as ineligible; for example, an age of 13 gives false and 14
        // gives true.
        val eligibleForAssignment = age != null && age >= MIN_AGE_FOR_ASSIGNMENT

        // Opt-out is checked before type, and both branches emit a single null, which hides the
        // section rather than showing empty lists.
        when {
            // opted out members show no ministering data
            photo.record.optedOut -> flowOf(null)

            // do not display ministering coverage data of people being served
            type == CovenantPathType.PERSON_BEING_SERVED -> flowOf(null)

            // find ministering data for this person
            else -> getMinisteringData(
                getMemberInfoFlow = covenantPathRepository.getMemberInfoFlow(personId),
                eligibleForAssignment = eligibleForAssignment,
            )
                .mapLatest { ministering ->
                    ministering?.mapMinistering()
                }
        }
    }

    /**
     * Overall ministering data
     * [MinisteringData.detailsInfo] is null if the member is ineligible for ministering
     */
    private fun getMinisteringData(
        getMemberInfoFlow: Flow<MemberInfo?>,
        eligibleForAssignment: Boolean,
    ): Flow<CovenantPathMinistering?> =
        combine(
            getMemberInfoFlow,
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { one, two ->
            one to two
        }.flatMapLatest { (memberInfo, _) ->

            val ministeringFlow =
                memberInfo
                    ?.let { info ->
                        combine(
                            ministeringRepository.getAssignmentForIndividualFlow(
                                unitNumber = info.unitNumber,
                                individualUuid = info.individualUuid
                            ),
                            ministeringRepository.getAssignedMinistersFlow(
                                unitNumber = info.unitNumber,
                                individualUuid = info.individualUuid
                            ),
                        ) { assignments, ministers ->
                            CovenantPathMinistering(
                                assignment = if (eligibleForAssignment) assignments else null,
                                ministers = ministers
                            )
                        }
                    } ?: emptyFlow<CovenantPathMinistering>()

            // Returning this flow from flatMapLatest cancels the previous repository subscriptions
            // whenever member info or the preference emits again.
            ministeringFlow
        }

    /**
     * Turn Database ministering data into ministering data used by the UI
     */
    private fun CovenantPathMinistering.mapMinistering(): MinisteringData {
        // The coverage list always starts with the assignment header. A non-null but empty
        // assignment adds one alert, while a null assignment leaves only the header, which is
        // discarded later at the return.
        val ministeringCoverage =
            mutableListOf<CovenantPathPerson?>(
                CovenantPathPerson.Header(
                    titleResId = R.string.ministering_assignment,
                    showDivider = true,
                )
            )
                .apply {
                    if (assignment != null && assignment.isEmpty()) {
                        add(CovenantPathPerson.Alert(message = application.getString(R.string.no_ministering_assignment_yet)))
                    } else {
                        // For each area assignment, its companions are added first and then the
                        // people it serves, so rows appear grouped area by area.
                        assignment?.forEach { areaAssignment ->
                            addAll(areaAssignment.companions
                                .map {
                                    // Each companion row gets its photo reference at mapping time,
                                    // which is why mapping is re-run when the download preference
                                    // changes.
                                    CovenantPathPerson.MinisteringCompanion(
                                        ministeringCompanion = it,
                                        rememberIndividualPhotoRef = getIndividualPhotoRefUseCase(
                                            it.individualUuid,
                                            it.unitNumber
                                        )
                                    )
                                })
                            // Only household-with-members and individual entries become rows. Any
                            // other assigned type is dropped by mapNotNull.
                            addAll(
                                areaAssignment.assignments.mapNotNull { assigned ->
                                    when (assigned) {
                                        is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> CovenantPathPerson.MinisteringHousehold(
                                            assigned
                                        )

                                        is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> CovenantPathPerson.MinisteringIndividual(
                                            assigned
                                        )

                                        else -> null
                                    }
                                })
                        }
                    }
                }

        // Builds the "assigned to this person" section from ministers split by their type. For
        // example, two brothers and no sisters yields a brothers header followed by two person
        // rows, and no sisters section at all.
        val assignedMinisters =
            mutableListOf<CovenantPathPerson?>()
                .apply {
                    // The grouped map shadows the receiver's ministers list inside this block, so
                    // the lookups below read the map, not the list.
                    val ministers = ministers.groupBy { it.type }
                    ministers[MinisteringType.BROTHERS]
                        .also {
                            // The brothers header is always added, even when no brothers are
                            // assigned.
                            add(
                                CovenantPathPerson.Header(
                                    titleResId = MinisteringType.BROTHERS.reportTitle,
                                    showDivider = true,
                                )
                            )
                            // With no brothers group, the header is followed by an "unassigned"
                            // alert instead of person rows.
                            if (it == null || it.isEmpty()) {
                                add(CovenantPathPerson.Alert(message = application.getString(R.string.unassigned)))
                            } else {
                                addAll(
                                    it.map { minister ->
                                        CovenantPathPerson.Person(
                                            displayName = minister.displayName,
                                            individualUuid = minister.individualUuid,
                                            householdUuid = minister.householdUuid,
                                            unitNumber = minister.unitNumber,
                                            rememberIndividualPhotoRef = getIndividualPhotoRefUseCase(
                                                minister.individualUuid,
                                                minister.unitNumber
                                            )
                                        )
                                    }
                                )
                            }
                        }

                    ministers[MinisteringType.SISTERS]
                        .also {
                            // The sisters header and rows appear only when at least one sister
                            // minister exists, unlike brothers, whose section always shows.
                            if (it != null) {
                                add(
                                    CovenantPathPerson.Header(
                                        titleResId = MinisteringType.SISTERS.reportTitle,
                                        showDivider = true,
                                    )
                                )
                                if (it.isEmpty()) {
                                    add(CovenantPathPerson.Alert(message = application.getString(R.string.unassigned)))
                                } else {
                                    addAll(
                                        it.map { minister ->
                                            CovenantPathPerson.Person(
                                                displayName = minister.displayName,
                                                individualUuid = minister.individualUuid,
                                                householdUuid = minister.householdUuid,
                                                unitNumber = minister.unitNumber,
                                                rememberIndividualPhotoRef = getIndividualPhotoRefUseCase(
                                                    minister.individualUuid,
                                                    minister.unitNumber
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                }

        // The coverage details are included only when an assignment exists, which happens only for
        // eligible members. The leadership list is always included.
        return MinisteringData(
            detailsInfo = this.assignment?.let { ministeringCoverage },
            leadership = assignedMinisters
        )

    }

    companion object {
        /**
         * The minimum year age at which a member's own ministering assignment is shown.
         */
        private const val MIN_AGE_FOR_ASSIGNMENT = 14
    }
}
