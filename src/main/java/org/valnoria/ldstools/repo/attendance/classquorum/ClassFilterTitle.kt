/*
 * Picks a class filter title from a list of org names.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import org.valnoria.ldstools.database.member.classquorumattendance.OrgName
import org.valnoria.ldstools.repo.attendance.R

/**
 * Exactly one org yields its own name; an empty or longer list yields a localized label, using the
 * "all" variant when includeAll is true.
 */
internal fun ClassQuorumAttendanceRepository.classFilterTitle(it: List<OrgName>, includeAll: Boolean): String =
    if (it.size == 1)
        it.first().name
    else
        stringResources.getString(if (includeAll) R.string.all_classes_and_quorums else R.string.classes_and_quorums)
