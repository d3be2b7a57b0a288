/*
 * Exposes the organization shown on a birthday screen and logs analytics for it, using an
 * organization type and uuid read from saved state. Creating the view model logs the selection
 * event once. orgInfoFlow re-queries the repository each time the current unit id changes, and
 * maps a missing match to the current unit with no uuid or type. Pager changes are logged as sort
 * changes by turning the position into a view type.
 */
package org.valnoria.ldstools.ux.birthday.organization

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.mobile.delegate.savedState

/**
 * @param savedStateHandle injected into the ViewModel by Dagger
 */
class BirthdayOrganizationViewModel(
    private val organizationRepository: OrganizationRepository,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read under the key orgType and used both in the repository query and in the selection event.
     */
    private val orgType: String by savedStateHandle.savedState("", "orgType")

    private val orgUuid: String by savedStateHandle.savedState("", "orgUuid")

    init {
        reportAnalytics()
    }

    /**
     * As a getter, each access builds a new flow. flatMapLatest cancels the query for an earlier
     * unit id when a new one arrives, and flowOn runs the upstream prefs and repository work on
     * the IO dispatcher.
     */
    val orgInfoFlow: Flow<BirthdayOrgInfo>
        get() = userPrefs
            .currentUnitIdFlow
            .flatMapLatest { unitId ->
                organizationRepository.getFirstOrganizationForUnitAndTypeFlow(unitId, orgType, orgUuid)
            }
            .mapLatest {
                // Fall back to the current unit when no matching organization exists
                if (it != null) BirthdayOrgInfo(it.unitNumber, it.uuid, it.type)
                else BirthdayOrgInfo(userPrefs.currentUnitId, null, null)
            }
            .flowOn(Dispatchers.IO)

    private fun reportAnalytics() {
        analytics.logEvent(
            "Birthday Organization Selected",
            Analytics.BirthdayOrgSelected.getParams(orgType)
        )
    }

    /**
     * The position goes through ViewType.getTypeWithPosition, and its string form is sent as the
     * event parameter.
     */
    fun onPageSelected(position: Int) {
        analytics.logEvent(
            "Birthday Sort Changed",
            Analytics.BirthdaySortChanged.getParams(
                BirthdayOrganizationFragment.ViewType.getTypeWithPosition(position).toString()
            )
        )
    }
}
