/*
 * Adds Header rows into paged Data rows where headerSeparator returns one.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel.UiModel

/**
 * A null result inserts nothing between that pair.
 */
internal fun PagingData<UiModel.Data>.summaryRecordsWithHeaders(): PagingData<UiModel> =
    insertSeparators { before, after -> headerSeparator(before, after) }
