/*
 * Rows of the report list: either a section header string or one individual's card model.
 */
package org.valnoria.ldstools.ux.templerecommend

sealed class RecommendUiModel {
    data class Header(val value: String) : RecommendUiModel()
    data class Individual(val value: IndividualUiModel) : RecommendUiModel()
}
