/*
 * Builds the ministering section of an individual's profile as a set of state flows plus click
 * callbacks. invoke wires three groups of repository flows into a MinisteringProfileUiState:
 * assigned ministers split into brothers and sisters, the individual's own companions and
 * assignments, and interview data for the current quarter. Each flow becomes a StateFlow in the
 * caller's coroutineScope that starts as null until its upstream emits. Click callbacks either
 * navigate to another profile or record or delete an interview through the repository. Because
 * every flow and launched job lives in the passed scope, the caller owns their lifetime.
 */
package org.valnoria.ldstools.model.repository.ministering

import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.date.calculateYearAge
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.ministering.DisplayProfileAssigned
import org.valnoria.ldstools.ux.directory.profile.ministering.DisplayProfileAssignedHousehold
import org.valnoria.ldstools.ux.directory.profile.ministering.DisplayProfileAssignedIndividual
import org.valnoria.ldstools.ux.directory.profile.ministering.DisplayProfileMinister
import org.valnoria.ldstools.ux.directory.profile.ministering.MinisteringInterviewData
import org.valnoria.ldstools.ux.directory.profile.ministering.MinisteringProfileUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Holds no state of its own beyond the injected dependencies. Each invoke call builds a fresh,
 * independent set of flows bound to the scope it is given.
 */
class MinisteringProfileUseCase @Inject constructor(
    private val ministeringRepository: MinisteringRepository,
    private val individualRepository: IndividualRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    /**
     * The returned state is only valid while coroutineScope is active. The navigate lambda is
     * captured by the click callbacks, and unitNumber and individualUuid are captured by the
     * interview callback, so later clicks always act on the profile this call was built for.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        navigate: (NavRoute) -> Unit,
    ): MinisteringProfileUiState {
        // The quarter is read once here and passed both to the interviews query and to the UI
        // state. A state built before a quarter boundary keeps showing the earlier quarter until
        // invoke is called again.
        val ministeringQuarter = DateUtil.getQuarter()

        // The three helpers below are independent. None of them depends on another's output.
        val ministersFlow = getMinistersFlows(unitNumber, individualUuid, coroutineScope)
        val companionshipFlows = getCompanionshipFlows(unitNumber, individualUuid, coroutineScope)
        val interviewsFlow = getInterviewsFlow(unitNumber, individualUuid, ministeringQuarter)

        // No other member shown here writes a message into this flow. resetSnackbar only clears
        // it.
        val snackbarMessageFlow = MutableStateFlow<Int?>(null)

        return MinisteringProfileUiState(
            brothersFlow = ministersFlow.brothers.stateInDefault(coroutineScope, null),
            sistersFlow = ministersFlow.sisters.stateInDefault(coroutineScope, null),
            companionsFlow = companionshipFlows.companions.stateInDefault(
                coroutineScope,
                null
            ),
            assignmentsFlow = companionshipFlows.assignments.stateInDefault(
                coroutineScope,
                null
            ),
            interviewsFlow = interviewsFlow.stateInDefault(coroutineScope, null),
            quarter = ministeringQuarter,
            snackbarFlow = snackbarMessageFlow.asStateFlow(),
            onCompanionClick = { companion -> onCompanionClick(companion, navigate) },
            onAssignmentClick = { assignment -> onAssignmentClick(assignment, coroutineScope, navigate) },
            getFormattedDate = { month -> DateUtil.formatMonth(month).orEmpty() },
            onInterviewClick = { type, eci, interview ->
                onInterviewClick(type, unitNumber, individualUuid, eci, interview)
            },
            resetSnackbar = { messageHandled ->
                // Message has been viewed, mark as handled
                snackbarMessageFlow.compareAndSet(messageHandled, null)
            },
        )
    }

    private fun getMinistersFlows(
        unitNumber: Long,
        individualUuid: String,
        coroutineScope: CoroutineScope
    ): MinistersFlows {
        // The shared upstream feeds both the brothers and the sisters flow below, so the
        // repository query is not started once per consumer.
        val assignedMinistersFlow = ministeringRepository.getAssignedMinistersFlow(
            unitNumber = unitNumber,
            individualUuid = individualUuid
        ).shareInDefaults(coroutineScope)

        // With mapLatest, a new minister list cancels any mapping still in progress for the
        // previous list. A stale photo lookup therefore cannot overwrite a newer result.
        val ministersBrothersFlow = assignedMinistersFlow.mapLatest { ministers ->
            ministers
                .filter { it.type == MinisteringType.BROTHERS }
                .map { minister ->
                    DisplayProfileMinister(
                        unitNumber = minister.unitNumber,
                        individualUuid = minister.individualUuid,
                        displayName = minister.displayName,
                        photoRef = getIndividualPhotoRefUseCase(
                            unitNumber = minister.unitNumber,
                            memberUuid = minister.individualUuid
                        ),
                    )
                }
        }

        // Same mapping as the brothers flow, kept to SISTERS only. A minister of any other type
        // appears in neither list.
        val ministersSistersFlow = assignedMinistersFlow.mapLatest { ministers ->
            ministers
                .filter { it.type == MinisteringType.SISTERS }
                .map { minister ->
                    DisplayProfileMinister(
                        unitNumber = minister.unitNumber,
                        individualUuid = minister.individualUuid,
                        displayName = minister.displayName,
                        photoRef = getIndividualPhotoRefUseCase(
                            unitNumber = minister.unitNumber,
                            memberUuid = minister.individualUuid
                        ),
                    )
                }
        }

        return MinistersFlows(
            brothers = ministersBrothersFlow,
            sisters = ministersSistersFlow,
        )
    }

    // Only members aged 14 or older can receive a ministering assignment
    private fun Individual.canHaveMinisteringAssignment(): Boolean {
        // A missing birth date or a null member flag makes the result false rather than throwing.
        // For example, a 15-year-old whose member flag is null is rejected. Elvis binds tighter
        // than &&, so the member check is evaluated as its own operand.
        return (birthDate?.calculateYearAge() ?: return false) >= 14 &&
                member ?: return false
    }

    private fun getCompanionshipFlows(
        unitNumber: Long,
        individualUuid: String,
        coroutineScope: CoroutineScope,
    ): CompanionshipFlows {
        // Emits the assignment list when the individual is eligible or already has assignments,
        // and null otherwise. For example, a 12-year-old with no assignments gives null. The same
        // 12-year-old with one companionship gives that one-item list, because existing
        // assignments are shown regardless of age. A null individual also falls through to the
        // assignment check.
        val companionshipFlow = combine(
            individualRepository.getIndividualForUuidFlow(unitNumber, individualUuid),
            ministeringRepository.getAssignmentForIndividualFlow(unitNumber, individualUuid)
        ) { individual, assignmentList ->
            if (individual?.canHaveMinisteringAssignment() == true || assignmentList.isNotEmpty())
                assignmentList
            else
                null
        }.shareInDefaults(coroutineScope)

        // Companions from every companionship are flattened into one list in order. A null
        // upstream stays null here instead of becoming an empty list.
        val companionsFlow = companionshipFlow.mapLatest { companionship ->
            companionship?.flatMap { it.companions }?.map { companion ->
                DisplayProfileMinister(
                    unitNumber = companion.unitNumber,
                    individualUuid = companion.individualUuid,
                    displayName = companion.displayName,
                    photoRef = getIndividualPhotoRefUseCase(
                        unitNumber = companion.unitNumber,
                        memberUuid = companion.individualUuid
                    ),
                )
            }
        }

        // Both household variants map to the same profile type, but they take their uuid from
        // different fields: uuid for the plain household and householdUuid for the one with
        // members. Only individuals map to DisplayProfileAssignedIndividual.
        val assignmentsFlow = companionshipFlow.mapLatest { companionship ->
            companionship?.flatMap { it.assignments }?.map { assignment ->
                when (assignment) {
                    is DisplayMinisteringHousehold -> DisplayProfileAssignedHousehold(
                        unitNumber = assignment.unitNumber,
                        householdUuid = assignment.uuid,
                        displayName = assignment.displayName,
                    )

                    is DisplayMinisteringHouseholdWithMembers -> DisplayProfileAssignedHousehold(
                        unitNumber = assignment.unitNumber,
                        householdUuid = assignment.householdUuid,
                        displayName = assignment.displayName,
                    )

                    is DisplayMinisteringIndividual -> DisplayProfileAssignedIndividual(
                        unitNumber = assignment.unitNumber,
                        individualUuid = assignment.uuid,
                        displayName = assignment.displayName,
                    )
                }
            }
        }

        return CompanionshipFlows(
            companions = companionsFlow,
            assignments = assignmentsFlow,
        )
    }

    private fun getInterviewsFlow(
        unitNumber: Long,
        individualUuid: String,
        ministeringQuarter: Quarter,
    ): Flow<MinisteringInterviewData?> {
        val ministeringTypeFlow =
            ministeringRepository.getMinisteringTypeForIndividualFlow(unitNumber, individualUuid)

        // Interviews are looked up by individual and quarter only, without the unit number.
        val interviewsFlow = ministeringRepository.getMinisteringInterviewsFlow(
            individualUuid = individualUuid,
            quarter = ministeringQuarter
        )

        val permissionsFlow = ministeringRepository.getMinisteringPermissionsFlow(
            unitNumber = unitNumber
        )

        // A null ministering type turns the whole interview section into null. When permissions
        // are null, both editable and viewable are false, but the interviews are still passed
        // through.
        return combine(
            permissionsFlow,
            interviewsFlow,
            ministeringTypeFlow,
        ) { permissions, interviews, ministeringType ->
            if (ministeringType == null) {
                null
            } else {
                MinisteringInterviewData(
                    interviews = interviews,
                    editable = permissions?.canEdit(ministeringType) == true,
                    viewable = permissions?.canView(ministeringType) == true,
                    type = ministeringType,
                )
            }
        }
    }

    private fun onInterviewClick(
        type: MinisteringType,
        unitNumber: Long,
        individualUuid: String,
        eci: YearMonth,
        interview: MinisteringInterview?,
    ) {
        // A null interview gives false. Otherwise the result is the negation of its deleted flag.
        // Tracing the branches: a null or deleted, non-dirty interview is recorded again. A
        // present, non-deleted, non-dirty one is deleted. Any dirty one reaches the outer branch
        // but neither repository call runs.
        val isInterviewOn = interview?.let { !it.deleted } ?: interview?.dirty ?: false

        if (isInterviewOn || interview?.dirty == true) {
            // Remove interview

            // Interviews that are still awaiting sync are left untouched
            if (interview?.dirty == false) {
                // The repository call is named async and is not awaited here, so this callback
                // returns without waiting for the delete to finish.
                ministeringRepository.deleteInterviewAsync(
                    type = type,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                    yearMonth = eci,
                )
            }
        } else {
            // Add interview
            ministeringRepository.recordInterviewAsync(
                type = type,
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                yearMonth = eci,
            )
        }
    }

    private fun onCompanionClick(
        companion: DisplayProfileMinister,
        navigate: (NavRoute) -> Unit
    ) {
        navigate(
            IndividualProfileRoute.createRoute(
                unitNumber = companion.unitNumber,
                individualUuid = companion.individualUuid,
            )
        )
    }

    private fun onAssignmentClick(
        assigned: DisplayProfileAssigned,
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
    ) {
        // Launched in the caller's scope because the household branch has to look up a
        // head-of-household uuid before it can navigate. If the scope is cancelled first, no
        // navigation happens.
        coroutineScope.launch {
            when (assigned) {
                is DisplayProfileAssignedIndividual -> {
                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = assigned.unitNumber,
                            individualUuid = assigned.individualUuid,
                        )
                    )
                }

                is DisplayProfileAssignedHousehold -> {
                    // When no head of household is found, the click is silently ignored and no
                    // route is built.
                    val individualUuid = individualRepository.getAHeadOfHouseholdUuids(
                        unitNumber = assigned.unitNumber,
                        householdUuid = assigned.householdUuid,
                    ) ?: return@launch

                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = assigned.unitNumber,
                            individualUuid = individualUuid,
                        )
                    )
                }
            }
        }
    }

    /**
     * Pairs the two filtered minister flows so getMinistersFlows can return them together. Both
     * may emit null only through the state defaults applied in invoke.
     */
    private class MinistersFlows(
        val brothers: Flow<List<DisplayProfileMinister>?>,
        val sisters: Flow<List<DisplayProfileMinister>?>,
    )

    /**
     * Pairs the companions and assignments flows that getCompanionshipFlows derives from one
     * shared source, so both follow the same eligibility decision.
     */
    internal class CompanionshipFlows(
        val companions: Flow<List<DisplayProfileMinister>?>,
        val assignments: Flow<List<DisplayProfileAssigned>?>,
    )
}
