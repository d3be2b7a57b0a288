package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.Flow

internal fun OrganizationRepository.findTopLevelBirthdayOrgsFlow(
    unitNumber: Long,
): Flow<List<Organization>> {
    val memberDatabase = memberDatabaseWrapper.database
    // Only org types listed in birthdayListOrgTypes count as top-level birthday orgs.
    return memberDatabase.organizationDao()
        .findAllOrgsByUnitAndTypesFlow(
            unitNumber = unitNumber,
            typesList = toolsConfig.birthdayListOrgTypes
        )
}
