/*
 * Backs the notification center screen: it exposes the repository's notifications as a state flow,
 * turns a tapped notification into a navigation, a one-shot UI request or an analytics event, and
 * forwards deletions to the repository. Two nullable state flows carry one-shot requests, for the
 * returned-missionary sheet and for directory navigation. Each is set only while empty and stays
 * set until the UI calls the matching reset with the same value. Lookups that need suspension,
 * such as finding a head of household or the local leader organization, run in viewModelScope
 * before navigating.
 */
package org.valnoria.ldstools.ux.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.model.data.notification.DisplayNotification
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsRoute
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.MoveRecordType
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.mobile.ext.stateInDefault

/**
 * Navigation is delegated to a ViewModelNavImpl created with this view model, so every navigate
 * call below goes through that one instance.
 */
@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    private val analytics: Analytics,
    private val externalIntents: ExternalIntents,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The UI sees an empty list until the repository's flow first emits, and the collection is
     * tied to viewModelScope.
     */
    val notificationsFlow = notificationRepository.getNotificationsFlow().stateInDefault(viewModelScope, emptyList())
    /**
     * Null means no sheet is requested. A non-null value stays until
     * resetShowReturnedMissionaryBottomSheetFlow clears it.
     */
    private val _showReturnedMissionaryBottomSheetFlow = MutableStateFlow<ReturnedMissionary?>(null)
    val showReturnedMissionaryBottomSheetFlow = _showReturnedMissionaryBottomSheetFlow.asStateFlow()
    /**
     * Null means no pending directory navigation. Set by the MISSION_DIRECTORY action and cleared
     * by resetNavigateToDirectoryFlow.
     */
    private val _navigateToDirectoryFlow = MutableStateFlow<DirectoryUnitType?>(null)
    val navigateToDirectoryFlow = _navigateToDirectoryFlow.asStateFlow()

    /**
     * Runs once per view model instance, not on each recomposition or config change that keeps the
     * instance.
     */
    init {
        analytics.logEvent("Show Notification Center")
        analytics.logScreen("Notification Center")
    }

    /**
     * Dispatches on the action, and most branches also check the notification's subclass before
     * reading its fields. If the action and subclass disagree, for example PERSON on a
     * non-IndividualNotification, nothing happens except the click log at the end.
     */
    fun onNotificationClicked(notification: DisplayNotification) {
        when (notification.action) {
            NotificationAction.PERSON -> {
                if (notification is DisplayNotification.ThumbnailNotification.IndividualNotification) {
                    val route = IndividualProfileRoute.createRoute(
                        unitNumber = notification.unitNumber,
                        individualUuid = notification.individualUuid
                    )
                    navigate(route)
                }
            }

            NotificationAction.PROFILE_UPDATE_FAILED -> {
                if (notification is DisplayNotification.ProfileUpdateNotification) {
                    val route = EditProfileRoute.createRoute(
                        unitNumber = notification.unitNumber,
                        householdUuid = notification.householdUuid,
                        individualUuid = notification.individualUuid
                    )
                    navigate(route)
                }
            }

            // The head of household is looked up asynchronously. If the use case returns null, no
            // navigation occurs, and the click is logged below before the lookup finishes.
            NotificationAction.HOUSEHOLD -> {
                if (notification is DisplayNotification.HouseholdNotification) {
                    viewModelScope.launch {
                        val uuid = getAHeadOfHouseholdUuidUseCase(
                            unitNumber = notification.unitNumber,
                            householdUuid = notification.householdUuid
                        ) ?: return@launch

                        val route = IndividualProfileRoute.createRoute(
                            unitNumber = notification.unitNumber,
                            individualUuid = uuid
                        )
                        navigate(route)
                    }
                }
            }

            NotificationAction.ORGANIZATION -> {
                if (notification is DisplayNotification.OrganizationNotification) {
                    val route = OrganizationRoute.createRoute(
                        orgUuid = notification.organizationUuid,
                        orgType = notification.orgType
                    )
                    navigate(route)
                }
            }

            NotificationAction.COVENANT_PATH_PROGRESS -> {
                if (notification is DisplayNotification.ThumbnailNotification.CovenantPathNotification) {
                    // The covenant path type is always NEW_MEMBER here, whatever the notification
                    // holds.
                    val route = CovenantPathDetailsRoute.createRoute(
                        recordId = notification.recordId,
                        type = CovenantPathType.NEW_MEMBER
                    )
                    navigate(route)
                }
            }

            NotificationAction.SETTINGS -> {
                navigate(SettingsRoute.createRoute())
            }

            NotificationAction.MISSION_DIRECTORY -> {
                // compareAndSet from null means a second tap before the UI resets the flow is
                // ignored rather than replacing the pending request.
                _navigateToDirectoryFlow.compareAndSet(null, DirectoryUnitType.MISSION)
            }

            NotificationAction.RETURNED_MISSIONARY -> {
                if (notification is DisplayNotification.ThumbnailNotification.ReturnedMissionaryNotification) {
                    // Only the first tap while the flow is empty takes effect. The raw uuids are
                    // wrapped in their typed value classes for the sheet.
                    _showReturnedMissionaryBottomSheetFlow.compareAndSet(
                        null,
                        ReturnedMissionary(MissionEraUuid(notification.missionEraUuid), ReturnedMissionaryUuid(notification.individualUuid))
                    )
                }
            }

            NotificationAction.MOVE_RECORDS_IN -> {
                navigate(route = MoveMemberRoute.createRoute(MoveRecordType.IN))
            }

            NotificationAction.MOVE_RECORDS_OUT -> {
                navigate(route = MoveMemberRoute.createRoute(MoveRecordType.OUT))
            }

            NotificationAction.TEMPLE_RECOMMEND_REMINDER -> {
                // Only the two expiring types get their own event. Every temple recommend
                // reminder, including other types, still goes on to navigateToLocalLeaders.
                when (notification.type) {
                    NotificationType.RECOMMEND_EXPIRING_THIS_MONTH -> {
                        analytics.logEvent(
                            "Temple Recommend Expiring This Month Notification Clicked",
                        )
                    }

                    NotificationType.RECOMMEND_EXPIRING_NEXT_MONTH -> {
                        analytics.logEvent(
                            "Temple Recommend Expiring Next Month Notification Clicked",
                        )
                    }

                    else -> {}
                }
                navigateToLocalLeaders()
            }

            NotificationAction.QUARTERLY_REPORT_MESSAGE -> {
                navigate(QuarterlyReportRoute.createRoute())
            }

            NotificationAction.QUARTERLY_REPORT_ATTENDANCE -> {
                navigate(ClassQuorumAttendanceRoute.createRoute())
            }

            NotificationAction.UPDATE_REQUIRED -> {
                // Opens the store through the intent from ExternalIntents instead of an in-app
                // route.
                navigate(externalIntents.getAndroidStoreIntent())
            }

            else -> {}
        }
        // Logged for every click, including unhandled actions, mismatched subclasses and household
        // lookups still in progress.
        analytics.logEvent(
            "Notification Clicked",
            Analytics.Notification.getParams(notification.type.analyticsName)
        )
    }

    fun clearNotification(item: DisplayNotification) {
        // Nothing is removed from the local list here. The screen updates only when
        // notificationsFlow emits the repository's new contents.
        notificationRepository.deleteNotificationAsync(item.uuid)
    }

    fun clearAllNotifications() {
        notificationRepository.deleteAllNotificationsAsync()
    }

    fun resetShowReturnedMissionaryBottomSheetFlow(returnedMissionary: ReturnedMissionary) {
        // Clears only when the current value equals the one passed. A stale reset for a different
        // missionary leaves the pending value in place.
        _showReturnedMissionaryBottomSheetFlow.compareAndSet(returnedMissionary, null)
    }

    fun resetNavigateToDirectoryFlow(type: DirectoryUnitType) {
        // Same guard as the missionary reset: the flow is cleared only if it still holds the given
        // type.
        _navigateToDirectoryFlow.compareAndSet(type, null)
    }

    /**
     * The current unit is set before navigating, so the organization screen opens in the local
     * leader organization's unit. If the repository returns no organization, nothing changes and
     * no navigation happens.
     */
    private fun navigateToLocalLeaders() {
        viewModelScope.launch {
            val localLeaderOrg = templeRecommendRepository.getLocalLeaderOrganization() ?: return@launch
            userPreferenceDataSource.setCurrentUnitNumber(localLeaderOrg.unitNumber)
            navigate(OrganizationRoute.createRoute(localLeaderOrg.uuid, localLeaderOrg.type))
        }
    }
}
