/*
 * Gives a filter title that is never null.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import org.valnoria.ldstools.repo.attendance.R

/**
 * A null name becomes the localized default filter label.
 */
internal fun ClassQuorumAttendanceRepository.filterTitleOrDefault(name: String?): String =
    name ?: stringResources.getString(R.string.filter)
