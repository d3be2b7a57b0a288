/*
 * Holds the row list as a flow, which is null until it loads.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass

import kotlinx.coroutines.flow.StateFlow

data class CallingClassUiState(
    val data: StateFlow<List<CallingClassUiModel>?>,
)
