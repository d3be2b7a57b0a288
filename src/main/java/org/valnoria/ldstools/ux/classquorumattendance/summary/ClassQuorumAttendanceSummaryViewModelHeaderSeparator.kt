package org.valnoria.ldstools.ux.classquorumattendance.summary

import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel.UiModel

/**
 * Adds a header only where headerText changes. Items A, A, B give Header A, A, A, Header B, B.
 */
internal fun headerSeparator(before: UiModel.Data?, after: UiModel.Data?) = when {
    after == null -> null // no separator below last item
    before == null -> UiModel.Header(after.headerText) // header above the first item
    before.headerText != after.headerText -> UiModel.Header(after.headerText)
    else -> null
}
