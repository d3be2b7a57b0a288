/*
 * Shows one individual's membership information and turns taps on it into navigation. The view
 * model reads the individual's UUID and unit number from saved state. It exposes the repository's
 * info flow and a bottom-sheet flow through uiState, and keeps the display name from a second
 * flow. Item and button clicks arrive through the callbacks in uiState. A record-ordinance button
 * either navigates at once or fills the bottom-sheet flow, after which the screen calls
 * onRecordOrdinancePermissionClicked or bottomSheetHidden. Navigation goes through the delegated
 * ViewModelNav.
 */
package org.valnoria.ldstools.ux.membershipinfo

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.individual.RECOMMEND_MELCHIZEDEK
import org.valnoria.ldstools.model.repository.individual.RECORD_AARONIC
import org.valnoria.ldstools.model.repository.individual.RECORD_MELCHIZEDEK
import org.valnoria.ldstools.model.sync.ext.containsAny
import org.valnoria.ldstools.model.ui.MembershipInfoButton
import org.valnoria.ldstools.model.ui.MembershipInfoClickableItem
import org.valnoria.ldstools.model.ui.MembershipInfoUiModel
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationRoute
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.ldstools.ux.unitleader.UnitLeaderRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import javax.inject.Inject

@HiltViewModel
class MembershipInfoViewModel @Inject constructor(
    individualRepository: IndividualRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both values are read from the SavedStateHandle under these exact keys, so the keys must
     * match the arguments of the route that opens this screen.
     */
    private val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")
    private val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    /**
     * Stays null until findDisplayNameByUuidFlow emits, and is overwritten on every later
     * emission.
     */
    private var displayName: String? = null

    /**
     * Null means the sheet is hidden. A list, even an empty one, means the sheet is shown with
     * these ordinance choices.
     */
    private val showRecordOrdinanceBottomSheetFlow: MutableStateFlow<List<RecordOrdinanceType>?> =
        MutableStateFlow(null)

    /**
     * infoFlow is held in viewModelScope and starts as null, so the screen sees null until the
     * repository's first value arrives.
     */
    val uiState = MembershipInfoUiState(
        infoFlow = individualRepository.findMembershipInfoFlow(
            individualUuid = individualUuid,
            unitNumber = unitNumber,
        ).stateInDefault(viewModelScope, null),
        showRecordOrdinanceBottomSheetFlow = showRecordOrdinanceBottomSheetFlow.asStateFlow(),
        onItemClicked = ::onItemClicked,
        onButtonClicked = ::onButtonClicked,
    )

    init {
        individualRepository.findDisplayNameByUuidFlow(individualUuid, unitNumber)
            .onEach { name -> displayName = name }
            .launchIn(viewModelScope)
    }

    private fun onItemClicked(item: MembershipInfoUiModel.ClickableItem) {
        when (item.type) {
            MembershipInfoClickableItem.TEMPLE_RECOMMEND -> navigate(DigitalRecommendRoute.createRoute())
            // The item's data is cast safely, so anything that isn't a Long reaches
            // onPriorUnitClicked as null and is ignored there.
            MembershipInfoClickableItem.PRIOR_UNIT -> onPriorUnitClicked(item.data as? Long)
            else -> Unit
        }
    }

    /**
     * The parameter shadows the view model's own unitNumber, so here it is the prior unit's
     * number. Nothing happens until displayName has loaded, or when the number is null or 0; for
     * example, data of 0L does nothing.
     */
    private fun onPriorUnitClicked(unitNumber: Long?) {
        val displayName = displayName ?: return
        if (unitNumber != null && unitNumber != 0L) {
            navigate(
                UnitLeaderRoute.createRoute(
                    unitNumber = unitNumber,
                    reportType = ReportType.MOVED_IN,
                    name = displayName,
                )
            )
        }
    }

    private fun onButtonClicked(button: MembershipInfoUiModel.Button) {
        when (button.button) {
            MembershipInfoButton.RECORD_ORDINANCE -> onRecordOrdinanceClicked(button.permissions)
            else -> Unit
        }
    }

    private fun onRecordOrdinanceClicked(permissions: Collection<Permission>) {
        // The order of the checks below fixes the order of the sheet: Melchizedek recommendation,
        // then Aaronic, then Melchizedek record. If two or more permissions match none of the
        // three groups, the sheet still opens, with an empty list.
        if (permissions.size > 1) {
            // More than one permission: let the user choose the ordinance from a bottom sheet
            showRecordOrdinanceBottomSheetFlow.value = buildList {
                if (permissions.containsAny(Permission.RECOMMEND_MELCHIZEDEK)) {
                    add(RecordOrdinanceType.SUBMIT_MELCHIZEDEK)
                }
                if (permissions.containsAny(Permission.RECORD_AARONIC)) {
                    add(RecordOrdinanceType.RECORD_AARONIC)
                }
                if (permissions.containsAny(Permission.RECORD_MELCHIZEDEK)) {
                    add(RecordOrdinanceType.RECORD_MELCHIZEDEK)
                }
            }

        } else {
            // An empty collection gives nothing to record, so the click is dropped.
            val selectedPermission = permissions.firstOrNull() ?: return
            // The first matching group wins, so a permission that sits in more than one group goes
            // to the earlier route. All three routes carry DIRECTORY as the source.
            val route = when {
                selectedPermission in Permission.RECOMMEND_MELCHIZEDEK ->
                    SubmitMelchizedekRecommendationRoute.createRoute(
                        unitNumber = unitNumber,
                        individualUuid = individualUuid,
                        source = RecordSource.DIRECTORY,
                    )

                selectedPermission in Permission.RECORD_AARONIC ->
                    RecordOrdinationRoute.createRoute(
                        ordinance = RecordOrdinanceType.RECORD_AARONIC,
                        unitNumber = unitNumber,
                        individualUuid = individualUuid,
                        source = RecordSource.DIRECTORY,
                    )

                selectedPermission in Permission.RECORD_MELCHIZEDEK ->
                    RecordOrdinationRoute.createRoute(
                        ordinance = RecordOrdinanceType.RECORD_MELCHIZEDEK,
                        unitNumber = unitNumber,
                        individualUuid = individualUuid,
                        source = RecordSource.DIRECTORY
                    )

                else -> return
            }

            navigate(route)
        }
    }

    /**
     * A StateFlow does not re-emit a value equal to its current one. Resetting to null here lets a
     * later click that builds the same list show the sheet again.
     */
    fun bottomSheetHidden() {
        showRecordOrdinanceBottomSheetFlow.value = null
    }

    /**
     * Handles a choice made in the sheet. It builds the same routes as the single-permission path
     * of onRecordOrdinanceClicked, and passes the chosen type straight through for both ordination
     * kinds. Any other type does nothing, and the sheet flow is not cleared here.
     */
    fun onRecordOrdinancePermissionClicked(type: RecordOrdinanceType) {
        val route = when (type) {
            RecordOrdinanceType.SUBMIT_MELCHIZEDEK ->
                SubmitMelchizedekRecommendationRoute.createRoute(
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                    source = RecordSource.DIRECTORY,
                )

            RecordOrdinanceType.RECORD_AARONIC,
            RecordOrdinanceType.RECORD_MELCHIZEDEK,
            -> RecordOrdinationRoute.createRoute(
                ordinance = type,
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                source = RecordSource.DIRECTORY,
            )

            else -> return
        }

        navigate(route)
    }
}
