/*
 * The state is either loading or loaded, and Data's var lets its payload be reassigned in place.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

sealed class CovenantPathUiModel {
    internal data object Loading : CovenantPathUiModel()
    internal data class Data(var data: CovenantPathUiData) : CovenantPathUiModel()
}
