/*
 * Row types for a section's individual list, as produced by
 * ActionInterviewPersonUseCase.withHeaders; being sealed, a when over rows can be exhaustive.
 */
package org.valnoria.ldstools.ux.actioninterview

import java.time.YearMonth
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewViewModel.IndividualUiModel

/**
 * One row of a section's list: a month or name header, or an individual.
 */
sealed class DisplayIndividualsUiModel {
    /**
     * Date carries a YearMonth and Name a plain string, and both sort under Header.
     */
    sealed class Header : DisplayIndividualsUiModel() {
        data class Date(val value: YearMonth) : Header()
        data class Name(val value: String) : Header()
    }

    data class Individual(val value: IndividualUiModel) : DisplayIndividualsUiModel()
}
