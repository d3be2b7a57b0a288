/*
 * Outcomes of one nearest-temples load. Only Success carries data: the header and the temple rows.
 */
package org.valnoria.ldstools.ux.temple.nearest

sealed class State {
    object Loading : State()
    object NoPermissions : State()
    object NoLocation : State()
    object NoNetwork : State()
    object Error : State()
    class Success(val nearestTempleInfo: List<UiModel>) : State()
}
