/*
 * Picks the org-member query by the chosen sort, age or name, and returns that query's flow for
 * the given unit and org; the when has no else branch, so a new sort value needs its own branch
 * here.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.prefs.ClassMemberSort
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal fun OrganizationRepository.getAllOrgMembersFlow(
    sort: ClassMemberSort,
    unitNumber: Long,
    orgUuid: String,
): Flow<List<DisplayIndividual?>?> =
    memberDatabaseWrapper.database.individualDao().run {
        when (sort) {
            ClassMemberSort.AGE -> findAllDisplayByOrgOrderByBirthDateFlow(unitNumber, orgUuid)
            ClassMemberSort.NAME -> findAllDisplayByOrgOrderByNameFlow(unitNumber, orgUuid)
        }
    }
