/*
 * Models the birthday list as either still loading or holding individuals ready for display.
 */
package org.valnoria.ldstools.ux.birthday

sealed interface BirthdayListState {
    object Loading : BirthdayListState
    class Data(val data: List<DisplayIndividualUiModel>) : BirthdayListState
}
