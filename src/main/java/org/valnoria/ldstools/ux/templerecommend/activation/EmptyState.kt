/*
 * The state counts as empty exactly when there is no selection.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

private fun emptyState(selected: RecommendSelection?) = selected == null
