/*
 * Builds the detail state for a unit statistics screen by turning the selected statistic type into
 * a list of rows and sending taps to an individual profile. getIndividualList switches to the
 * individual or household repository flow on each new selection. It maps every row to
 * IndividualUiModel, with one suspending photo lookup per row. Each mapped list is copied into a
 * MutableStateFlow exposed as actionIndividualsFlow and wrapped in IndividualState for the list
 * flow. Household rows carry an empty individual uuid, and the tap handler uses that to resolve a
 * head of household before navigating.
 */
package org.valnoria.ldstools.ux.unitstatistics

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository
import org.valnoria.ldstools.repo.member.household.DisplayHousehold
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class UnitStatisticsDetailUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val unitStatisticsRepository: UnitStatisticsRepository,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        selectedEntryFlow: StateFlow<UnitStatisticType>,
        navigate: (NavRoute) -> Unit,
    ): UnitStatisticsUiState.UnitStatisticsDetailUiState {
        // This flow is written only by the onEach steps inside the list flow, so it stays empty
        // until that flow has been collected and has produced its first mapped list.
        val actionIndividualList = MutableStateFlow<List<IndividualUiModel>>(listOf())
        return UnitStatisticsUiState.UnitStatisticsDetailUiState(
            individualsListFlow = getIndividualList(
                scope = coroutineScope,
                actionIndividualList = actionIndividualList,
                selectedEntryFlow = selectedEntryFlow,
            ),
            actionIndividualsFlow = actionIndividualList.asStateFlow(),
        ) { individual ->
            if (individual.individualUuid.isNotEmpty()) {
                // A non-empty uuid marks a row from the individual branch, so the profile can be
                // opened at once without a lookup.
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.unitNumber,
                        individualUuid = individual.individualUuid,
                    ),
                )
            } else {
                // Household entries have no individual uuid, so open the head of household's profile
                coroutineScope.launch {
                    // The lookup suspends, which is why it runs in a launched coroutine in the
                    // caller's scope. If it returns null, the coroutine ends and the tap causes no
                    // navigation.
                    val headOfHouseholdUuid = getAHeadOfHouseholdUuidUseCase(individual.unitNumber, individual.householdUuid) ?: return@launch
                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = individual.unitNumber,
                            individualUuid = headOfHouseholdUuid,
                        )
                    )
                }
            }
        }
    }

    /**
     * flatMapLatest cancels the previous type's repository flow when the selection changes. For
     * example, if the user picks type A and then B, a late list for A cannot overwrite B's list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getIndividualList(
        scope: CoroutineScope,
        actionIndividualList: MutableStateFlow<List<IndividualUiModel>>,
        selectedEntryFlow: StateFlow<UnitStatisticType>,
    ): StateFlow<IndividualState> = selectedEntryFlow
        .flatMapLatest { type ->
            val flow = if (type.individual) {
                // mapLatest drops a half-finished mapping when the repository emits again, because
                // each row waits on its own photo lookup.
                unitStatisticsRepository.getAllIndividualsForTypeFlow(type)
                    .mapLatest { individualList ->
                        individualList.map { mapIndividualUiModel(it) }
                    }
                    .onEach { actionIndividualList.value = it }

            } else {
                // Households go through the DisplayHousehold overload, so a list of three
                // households makes three photo lookups keyed by household uuid.
                unitStatisticsRepository.getAllHouseholdsForTypeFlow(type)
                    .mapLatest { householdList ->
                        householdList.map { mapIndividualUiModel(it) }
                    }
                    .onEach { actionIndividualList.value = it }
            }

            // Loading is only the initial value. After a later selection change the previous Data
            // stays visible until the new list is mapped.
            flow.mapLatest { IndividualState.Data(it) }
        }
        .stateInDefault(scope, IndividualState.Loading)


    /**
     * The location fields are null whenever the nested individual is null.
     */
    private suspend fun mapIndividualUiModel(individual: DisplayIndividualPhoto): IndividualUiModel =
        IndividualUiModel(
            displayName = individual.displayName,
            individualUuid = individual.uuid,
            unitNumber = individual.unitNumber,
            householdUuid = individual.householdUuid,
            thumbnail = getIndividualPhotoRefUseCase(individual.unitNumber, individual.uuid),
            lat = individual.individual?.lat,
            lng = individual.individual?.lng,
            address = individual.individual?.address,
        )

    /**
     * The empty individualUuid is the marker the tap handler checks to choose the
     * head-of-household path.
     */
    private suspend fun mapIndividualUiModel(household: DisplayHousehold): IndividualUiModel =
        IndividualUiModel(
            displayName = household.displayName,
            individualUuid = "",
            unitNumber = household.unitNumber,
            householdUuid = household.uuid,
            thumbnail = getIndividualPhotoRefUseCase(household.unitNumber, household.uuid),
            lat = household.lat,
            lng = household.lng,
            address = household.address,
        )

    /**
     * Loading covers the time before the first mapped list arrives, and Data carries the rows
     * shown for the current type.
     */
    sealed interface IndividualState {
        data object Loading : IndividualState
        data class Data(
            val data: List<IndividualUiModel>,
        ) : IndividualState
    }
}
