/*
 * Observes the organizations of one unit whose types are in the configured birthday-list set,
 * reading the database from the repository's wrapper when this function is called.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization

internal fun OrganizationRepository.findTopLevelBirthdayOrgsFlow(
    unitNumber: Long,
): Flow<List<DisplayOrganization>?> {
    val memberDatabase = memberDatabaseWrapper.database
    return memberDatabase.organizationDao()
        .findAllOrgsByUnitAndTypesFlow(
            unitNumber = unitNumber,
            birthdayListOrgs = toolsConfig.birthdayListOrgTypes
        )
}
