/*
 * Models the individuals list as either still loading or loaded with its rows.
 */
package org.valnoria.ldstools.ux.customlist.view

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

sealed class IndividualsState {
    data object Loading : IndividualsState()
    class Data(val data: List<DisplayIndividualPhoto>) : IndividualsState()
}
