/*
 * Bundles what the missionary number picker sheet needs: a flow of missionaries, a click handler
 * for the chosen one, and dismissal.
 */
package org.valnoria.ldstools.ux.missionary.list

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

data class MissionaryNumberPickerUiState(
    val missionariesFlow: StateFlow<List<Missionary>>,
    val onNumberClicked: (Missionary, Context) -> Unit,
    val dismissBottomSheet: () -> Unit,
)
