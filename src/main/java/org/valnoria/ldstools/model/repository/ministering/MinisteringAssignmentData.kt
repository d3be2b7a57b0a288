/*
 * Bundles one companionship's UUID string, nullable name, companion list and assigned entries into
 * a single immutable value.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.MemberMinisteringCompanion

data class MinisteringAssignmentData(
    val companionshipUuid: String,
    val name: String?,
    val companions: List<MemberMinisteringCompanion>,
    val assignments: List<DisplayMinisteringAssigned>,
)
