/*
 * Pairs each extra navigation target with the UI state that renders it, one subclass per
 * officiator screen.
 */
package org.valnoria.ldstools.ux.record.ordinances

import org.valnoria.ldstools.ux.record.ordinances.officiator.HouseholdOfficiatorUiState
import org.valnoria.ldstools.ux.record.ordinances.officiator.UnitOfficiantUiState

sealed class ExtraUiModel {
    data class HouseholdOfficiator(val uiState: HouseholdOfficiatorUiState) : ExtraUiModel()
    data class UnitOfficiator(val uiState: UnitOfficiantUiState) : ExtraUiModel()
}
