/*
 * Row types for the birthday list: an individual, an age header from a string resource, or a date
 * header.
 */
package org.valnoria.ldstools.ux.birthday

import java.time.MonthDay

sealed class DisplayIndividualUiModel {
    data class Individual(val value: IndividualUiModel) : DisplayIndividualUiModel()
    data class AgeHeader(val valueRes: Int, val age: Int?) : DisplayIndividualUiModel()
    data class DateHeader(val birthDay: MonthDay?, val text: String) : DisplayIndividualUiModel()
}
