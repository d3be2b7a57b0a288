/*
 * Immutable bundle handed to the missionary section: a flow of the missionaries to show, plus
 * callbacks for map, message, phone, email and single-missionary taps, some needing a Context.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

data class CovenantPathMissionaryUiState(
    val missionariesFlow: StateFlow<List<Missionary>>,
    val onMapClicked: (List<Missionary>) -> Unit,
    val onMessageClicked: (List<Missionary>, Context) -> Unit,
    val onPhoneClicked: (List<Missionary>, Context) -> Unit,
    val onEmailClicked: (List<Missionary>, Context) -> Unit,
    val onMissionaryClicked: (Missionary) -> Unit,
)
