/*
 * Checks an org filter list for any entry lacking members; an empty list gives false.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter

private fun List<OrgFilter>.anyFilterWithoutMembers(): Boolean = any { !it.hasMembers }
