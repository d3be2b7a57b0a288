/*
 * Wraps a single search text string in a data class, giving value equality.
 */
package org.valnoria.ldstools.feature.actionmessage.list

data class SearchHistoryUiModel(
    val searchText: String,
)
