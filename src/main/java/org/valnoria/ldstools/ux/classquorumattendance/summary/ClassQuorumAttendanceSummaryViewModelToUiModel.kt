/*
 * Wraps an attendance summary in a UiModel.Data row.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceSummary
import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel.UiModel

/**
 * summaryRecords calls this for each paged item.
 */
fun ClassQuorumAttendanceSummary.toUiModel(): UiModel.Data = UiModel.Data(this)
