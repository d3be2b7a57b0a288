/*
 * Titles an org filter by its name, or by a generic filter label when the name is null.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

internal fun ClassQuorumAttendanceRepository.orgFilterTitle(name: String?): String = name
						    	?: application.getString(org.valnoria.ldstools.R.string.filter)
