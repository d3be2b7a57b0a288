package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.Profile

/**
 * onUserClicked takes the user's unit and individual, so the caller decides how navigation is
 * delivered.
 */
data class TopLevelDrawerUiState(
    val headerFlow: StateFlow<Profile?>,
    val entriesFlow: StateFlow<List<DrawerItem>>,
    val onDigitalRecommendClicked: () -> Unit,
    val onUserClicked: (unitNumber: UnitNumber, individualUuid: IndividualUuid) -> Unit,
)
