/*
 * Converts each paged attendance summary into a UiModel.Data row, keeping the paging stream
 * intact.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceSummary
import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel.UiModel

/**
 * Items map one-to-one, so count and order stay unchanged.
 */
internal fun PagingData<ClassQuorumAttendanceSummary>.summaryRecords(): PagingData<UiModel.Data> =
    map { it.toUiModel() }
