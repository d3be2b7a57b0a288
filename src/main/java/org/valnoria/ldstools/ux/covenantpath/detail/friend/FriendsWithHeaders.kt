/*
 * Inserts a header item before each run of adjacent friends that share the same headerText, so the
 * paged list renders in labelled groups.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.paging.PagingData
import androidx.paging.insertSeparators

internal fun GetFriendsInsideStakeUiStateUseCase.withHeaders(pagingData: PagingData<UiModel.Friend>): PagingData<UiModel> =
    pagingData.insertSeparators<UiModel.Friend, UiModel> { before, after ->
        when {
            after == null -> {
                // end of the list
                null
            }

            before == null -> {
                // beginning of the list
                UiModel.Header(after.headerText)
            }

            else -> {
                // between two items
                if (before.headerText != after.headerText) {
                    // Example: headerTexts A, A, B become Header(A), A, A, Header(B), B, so
                    // grouping depends on the source's ordering.
                    UiModel.Header(after.headerText)
                } else null
            }
        }
    }
