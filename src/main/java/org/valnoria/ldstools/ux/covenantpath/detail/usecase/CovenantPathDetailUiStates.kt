/*
 * Bundles all state for a covenant path detail screen into one immutable value, tagged with the
 * path type. detailsUiState, numberPickerUiState, missionaryEventsFlow and handleMissionaryEvent
 * are required. Every other section state is nullable, so a screen must handle a missing section.
 * The handler takes the same Event type that the event flow carries.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathCommitmentsUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsActionsUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathMissionaryUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathProgressUiState
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathSacramentUiState
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUiState
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUiState

/**
 * Equality is field by field, but lambdas compare by reference, so a rebuilt handler makes
 * otherwise equal instances unequal.
 */
data class CovenantPathDetailUiStates(
    val type: CovenantPathType,
    val detailsUiState: CovenantPathDetailsUiState,
    val detailsActionsUiState: CovenantPathDetailsActionsUiState?,
    val progressUiState: CovenantPathProgressUiState?,
    val commitmentsUiState: CovenantPathCommitmentsUiState?,
    val sacramentUiState: CovenantPathSacramentUiState?,
    val missionaryUiState: CovenantPathMissionaryUiState?,
    val friendBottomSheetUiState: FriendBottomSheetUiState?,
    val numberPickerUiState: MissionaryNumberPickerUiState,
    val missionaryEventsFlow: EventStateFlow<Event>,
    val handleMissionaryEvent: (Event) -> Unit,
)
