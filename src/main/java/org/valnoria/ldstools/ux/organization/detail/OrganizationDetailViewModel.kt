/*
 * Exposes the details of one organization in the user's current unit as a flow for the detail
 * screen. The organization type and UUID come from saved state under the same keys the navigation
 * arguments use. The current unit id drives a lookup of the first matching organization. That
 * organization's unit number, UUID and type then drive a lookup of its info.
 */
package org.valnoria.ldstools.ux.organization.detail

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.organization.DisplayOrganization
import org.valnoria.ldstools.model.data.organization.OrgInfo
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository

class OrganizationDetailViewModel @ViewModelInject constructor(
    private val organizationRepository: OrganizationRepository,
    userPrefs: UserPrefs,
    analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Construction fails with "Missing Org Type" if the screen was opened without orgType.
     */
    private val orgType: String = requireNotNull(savedStateHandle.get<String>("orgType")) { "Missing Org Type" }
    /**
     * An absent UUID becomes an empty string before it reaches the repository query.
     */
    private val orgUuid: String = savedStateHandle.get<String>("orgUuid") ?: ""

    init {
        analytics.logScreen("Organization List Items")
    }

    /**
     * flatMapLatest cancels the previous organization query each time the current unit id emits,
     * so only the latest unit's result passes on.
     */
    private val organization: Flow<DisplayOrganization> = userPrefs.currentUnitIdFlow.flatMapLatest {
        organizationRepository.getFirstOrganizationForUnitAndTypeFlow(it, orgType, orgUuid)
    }

    /**
     * As a getter, it builds a new chain on every read, and each collection repeats both lookups.
     * Null info values are dropped, and the upstream work runs on Dispatchers.IO.
     */
    val orgInfoFlow: Flow<OrgInfo>
        get() = organization.flatMapLatest {
            it?.let { organization ->
                organizationRepository.getOrganizationInfoFlow(
                    organization.unitNumber,
                    organization.uuid,
                    organization.type,
                )
            } ?: emptyFlow()
        }
            .filterNotNull()
            .flowOn(Dispatchers.IO)

    companion object {
        const val ORG_TYPE = "ORG_TYPE"
        const val ORG_UUID = "ORG_UUID"
    }
}
