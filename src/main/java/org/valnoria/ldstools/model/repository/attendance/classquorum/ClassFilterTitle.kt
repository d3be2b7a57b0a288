/*
 * Builds the class filter title: one org shows its own name, otherwise a localized label chosen by
 * includeAll.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import org.valnoria.ldstools.database.member.classquorumattendance.OrgName

/**
 * An empty list, or one of two or more orgs, gets the label.
 */
internal fun ClassQuorumAttendanceRepository.classFilterTitle(list: List<OrgName>, includeAll: Boolean): String? = if (list.size == 1) list.first().name
						    	else application.getString(if (includeAll) org.valnoria.ldstools.R.string.all_classes_and_quorums else org.valnoria.ldstools.R.string.classes_and_quorums)
