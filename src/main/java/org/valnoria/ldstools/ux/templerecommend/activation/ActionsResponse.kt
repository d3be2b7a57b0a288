/*
 * Pairs a selection with its occurrence count, selection first.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

private fun actionsResponse(selected: RecommendSelection?, occurrences: Int) =
    selected to occurrences
