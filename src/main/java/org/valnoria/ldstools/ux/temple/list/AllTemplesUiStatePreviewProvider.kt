/*
 * Builds fixed sample data for Compose previews: an all-temples state holding a single temple, and
 * a nearest-temples state already in success with one temple detail. Every flow is a
 * MutableStateFlow that nothing writes to, and every callback is empty, so the preview shows an
 * unchanging snapshot.
 */
package org.valnoria.ldstools.ux.temple.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail
import org.valnoria.ldstools.database.temple.name.TempleName
import org.valnoria.ldstools.model.data.temple.NearestTempleInfo
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState
import org.valnoria.ldstools.ux.temple.nearest.State
import org.valnoria.ldstools.ux.temple.nearest.UiModel

class AllTemplesUiStatePreviewProvider : PreviewParameterProvider<AllTemplesPreviewParameters> {

    /**
     * This is a custom getter, so each read of values builds new flows and objects rather than
     * reusing one set.
     */
    override val values: Sequence<AllTemplesPreviewParameters>
        get() {
            // This single false value also feeds both loading flows, templeOpen and
            // noPermissionFlow, so changing it flips all four together.
            val isLoading = false

            val temples = TempleName(
                unitNumber = 0,
                name = "Hoth Temple",
            )
            val templesFlow = MutableStateFlow(
                listOf(
                    TempleUiModel.Temple(
                        info = temples,
                    )
                )
            )
            val searchTextFlow = MutableStateFlow("")
            // Unit number 0 equals the listed Hoth temple's unitNumber, so the selection points at
            // the one temple in the list.
            val selectedUnitNumber = MutableStateFlow(0L)
            // Unit 1 is absent from templesFlow, so this saved temple matches no listed entry.
            val myTempleFlow = MutableStateFlow(
                TempleName(
                    unitNumber = 1L,
                    name = "Tatooine Temple",
                )
            )
            val allTemplesPage = MutableStateFlow(0)

            val allTemplesUiState = AllTemplesUiState(
                templesFlow = templesFlow,
                searchTextFlow = searchTextFlow,
                isLoadingFlow = MutableStateFlow(isLoading),
                selectedUnitNumberFlow = selectedUnitNumber,
                myTempleFlow = myTempleFlow,
                initialPageFlow = allTemplesPage,
                onTempleClicked = { },
                refreshList = { },
                onSearchTextChanged = { },
            )

            // Only identity and status are filled in; address, coordinates, contact details and
            // lastUpdated are null, and every amenity flag is false.
            val nearTemple = TempleDetail(
                unitNumber = 2394,
                name = "Hoth Temple",
                sortName = "Hoth Temple",
                address = null,
                lat = null,
                lng = null,
                status = TempleStatus.OPENING_SOON,
                phone = null,
                email = null,
                clothingRental = false,
                cafeteria = false,
                vending = false,
                patronHousing = false,
                distributionCenter = false,
                lastUpdated = null,
            )
            val nearestTemplesUiModel = listOf(
                UiModel.Temple(
                    value = NearestTempleInfo(
                        temple = nearTemple,
                        distance = null,
                        templeOpen = isLoading,
                    ),
                ),
            )
            // The flow starts in State.Success wrapping the one-item list; the two-argument click
            // callback ignores both of its arguments.
            val nearestTemplesUiState = NearestTemplesUiState(
                templeDataFlow = MutableStateFlow(State.Success(nearestTemplesUiModel)),
                isLoadingFlow = MutableStateFlow(isLoading),
                noPermissionFlow = MutableStateFlow(isLoading),
                onTempleClicked = { _, _ -> },
                onRefresh = { },
            )

            // The sequence has one element, so each preview that uses this provider renders once.
            return sequenceOf(
                AllTemplesPreviewParameters(
                    allTemplesUiState = allTemplesUiState,
                    nearestTemplesUiState = nearestTemplesUiState,
                )
            )
        }
}
