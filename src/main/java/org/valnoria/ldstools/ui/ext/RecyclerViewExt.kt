/*
 * Yes/no checks over the paging append, prepend and refresh load states.
 */
package org.valnoria.ldstools.ui.ext

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * This is true as soon as any one of the three states has reached the end of pagination, whether
 * or not any items were loaded.
 */
fun CombinedLoadStates.checkForEmptyState() =
    (append.endOfPaginationReached || prepend.endOfPaginationReached || refresh.endOfPaginationReached)

fun CombinedLoadStates.areAnyLoading() =
    (append is LoadState.Loading || prepend is LoadState.Loading || refresh is LoadState.Loading)

fun CombinedLoadStates.areAllLoading() =
    (append is LoadState.Loading && prepend is LoadState.Loading && refresh is LoadState.Loading)
