/*
 * Builds the settings screen's state and handles what the user does on it. Each section is a
 * StateFlow of SettingUiModel lists derived from a repository flow or a fixed list, and uiState
 * bundles all twelve sections with click callbacks that lead into onItemClicked. onItemClicked
 * turns the clicked setting into a repository call, a navigation event or a dialog. Dialogs are
 * published one at a time through dialogStateFlow, and their callbacks write the choice back to a
 * repository and then clear the slot with dismissDialog. Navigation leaves as events on the route
 * and intent flows exposed through eventState.
 */
package org.valnoria.ldstools.ux.settings

import android.app.Application
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.date.toLocalDateKt
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader
import org.valnoria.ldstools.model.repository.home.HomeRepository
import org.valnoria.ldstools.model.repository.tools.AppThemeColors
import org.valnoria.ldstools.model.repository.tools.CalendarDisplay
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.repository.tools.Theme
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import org.valnoria.ldstools.ui.compose3.dialog.CustomDialogUiState
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ui.theme.HomeScreenPalette
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.TileUtil
import org.valnoria.ldstools.ux.about.AboutRoute
import org.valnoria.ldstools.ux.pin.PinRoute
import org.valnoria.ldstools.ux.settings.home.HomeCustomColorsRoute
import org.valnoria.mobile.about.util.FeaturedAppsUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val application: Application,
    @JvmField internal val settingsRepository: SettingsRepository,
    @JvmField internal val homeRepository: HomeRepository,
    @JvmField internal val templeRecommendRepository: TempleRecommendRepository,
    private val syncRepository: SyncRepository,
    private val dateUtil: DateUtil,
    private val analytics: Analytics,
    @JvmField internal val tileUtil: TileUtil,
    @JvmField internal val homeScreenPalette: HomeScreenPalette,
    securityManager: SecurityManager,
) : ViewModel() {

    /**
     * Both navigators start at null and are fed only through the two navigate overloads; intent
     * events carry a finishAffinity flag and route events do not.
     */
    private val routeNavigatorFlow = MutableEventStateFlow<ViewModelNavigator.Navigate>(null)
    private val intentNavigatorFlow = MutableEventStateFlow<ViewModelNavigator.NavigateIntent>(null)

    /**
     * Holds the one dialog on screen, or null when none is open. Every show method writes it with
     * compareAndSet(null, ...), so a dialog requested while another is open is dropped, and every
     * dialog callback clears the slot through dismissDialog.
     */
    private val _dialogStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Follows whether the signed-in user has data, with true passed as the default.
     */
    val showBottomNavBar: StateFlow<Boolean> = securityManager.userHasDataFlow().stateInDefault(viewModelScope, true)

    val dialogStateFlow = _dialogStateFlow.asStateFlow()

    /**
     * Account rows come from SettingsViewModelAccountSettingsFlow applied to each emission;
     * mapLatest cancels an unfinished build when a newer value arrives. Like every section it is
     * held in viewModelScope with emptyList() passed as the default.
     */
    private val accountSettingsFlow = settingsRepository.accountSettingsFlow.mapLatest { SettingsViewModelAccountSettingsFlow()(it) }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Same pattern as the account section, with rows built by displaySettingsItems for each
     * emission.
     */
    private val displaySettingsFlow = settingsRepository.displaySettingsFlow.mapLatest { displaySettingsItems(it) }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Same pattern, with rows built by photoSettingsItems.
     */
    private val photoSettingsFlow = settingsRepository.photoSettingsFlow.mapLatest { photoSettingsItems(it) }
        .stateInDefault(viewModelScope, emptyList())
    /**
     * Builds a header and a MonthsToShow row whose summary nests the chosen display's own string
     * inside pref_calendar_months_summary. The CalendarDisplay is also stored as the row's value,
     * so a click can preselect it in showMonthsChoiceDialog.
     */
    private val calendarSettingsFlow = settingsRepository.calendarSettingsFlow.mapLatest { calendarDisplay ->
        buildList {
            val summary = application.getString(
                R.string.pref_calendar_months_summary,
                application.getString(calendarDisplay.displayId),
            )
            add(SettingUiModel.Header(SettingHeader.CALENDAR, divider = true))
            add(SettingUiModel.Item(ToolsSetting.Calendar.MonthsToShow, summary, value = calendarDisplay))
        }
    }.stateInDefault(viewModelScope, emptyList())
    /**
     * A null tile size from the home repository leaves the home section empty, with neither header
     * nor row. Otherwise the size supplies both the summary text and the row's value, which
     * showTileSizeDialog later receives.
     */
    private val homeSettingsFlow = homeRepository.getTileSizeFlow().mapLatest { tileSize ->
        buildList {
            if (tileSize != null) {
                add(SettingUiModel.Header(SettingHeader.HOME_SCREEN, divider = true))
                add(SettingUiModel.Item(ToolsSetting.Home.TileSize, application.getString(tileSize.title), value = tileSize))
            }
        }
    }.stateInDefault(viewModelScope, emptyList())
    /**
     * Same pattern as the account section, with rows from SettingsViewModelCallerIdSettingsFlow.
     */
    private val callerIdSettingsFlow = settingsRepository.callerIdSettingsFlow.mapLatest { SettingsViewModelCallerIdSettingsFlow()(it) }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The section is rebuilt from the reminder flag alone; templeRecommendSettings gives its two
     * rows.
     */
    private val templeRecommendSettingsFlow =
        templeRecommendRepository.reminderEnabledFlow.mapLatest { templeRecommendSettings(it) }
            .stateInDefault(viewModelScope, emptyList())

    /**
     * With no mission leaders the whole section, header and description included, is omitted.
     * Otherwise the header and description come first, then one row per leader in the repository's
     * order, so two leaders give four entries.
     */
    private val missionaryDirectorySettingsFlow =
        settingsRepository.missionaryDirectorySettingsFlow.mapLatest { missionLeaders ->
            if (missionLeaders.isEmpty()) emptyList() else buildList {
                add(SettingUiModel.Header(SettingHeader.MISSION_LEADER, divider = true))
                add(
                    SettingUiModel.Description(
                        SettingHeader.MISSION_LEADER,
                        R.string.enable_mission_leaders_access_description,
                    ),
                )
                addAll(missionLeaders.map { getMissionLeaders(it) })
            }
        }
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Fixed one-row section; flowOf emits once and the list never changes.
     */
    private val otherSettingsFlow =
        flowOf(
            listOf(
                SettingUiModel.Item(ToolsSetting.Other.RefreshData, divider = true),
            ),
        )
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Fixed section whose About row carries a fixed string as its summary.
     */
    private val additionalInfoSettingsFlow =
        flowOf(
            listOf(
                SettingUiModel.Header(SettingHeader.ADDITIONAL_INFO, divider = true),
                SettingUiModel.Item(ToolsSetting.AdditionalInfo.FeaturedApps),
                SettingUiModel.Item(ToolsSetting.AdditionalInfo.About, "5.0.3-(104611.1464017)"),
            ),
        )
            .stateInDefault(viewModelScope, emptyList())

    /**
     * flatMapLatest switches source each time dev mode changes: off emits a single null, on
     * follows devSettingsFlow, and the previous source is cancelled either way. The result, null
     * included, is handed to SettingsViewModelDevSettingsFlow.
     */
    private val devSettingsFlow = settingsRepository.devModeFlow.flatMapLatest { devModeEnabled ->
        if (!devModeEnabled) {
            flowOf(null)
        } else {
            settingsRepository.devSettingsFlow
        }
    }.mapLatest { SettingsViewModelDevSettingsFlow()(it) }.stateInDefault(viewModelScope, emptyList())

    /**
     * Same switch as devSettingsFlow, but over the temple recommend developer settings.
     */
    private val templeDevSettingsFlow = settingsRepository.devModeFlow.flatMapLatest { devModeEnabled ->
        if (!devModeEnabled) {
            flowOf(null)
        } else {
            templeRecommendRepository.devSettingsFlow
        }
    }
        .mapLatest { tempSettings ->
            if (tempSettings == null) {
                // Dev mode off arrives here as null and gives an empty section.
                emptyList()
            } else {
                buildList {
                    // Expiration is formatted only when set; a null expiration gives the row a
                    // null summary.
                    val expDate = tempSettings.expiration?.let { expiration ->
                        dateUtil.formatLocalDate(expiration)
                    }
                    add(SettingUiModel.Header(SettingHeader.DEV_TEMPLE, divider = true))
                    add(
                        SettingUiModel.Item(ToolsSetting.DevTemple.Reset),
                    )
                    // Type and status rows show the enum name as summary and keep the enum as
                    // value, so their dialogs can preselect it.
                    add(
                        SettingUiModel.Item(
                            ToolsSetting.DevTemple.RecommendType,
                            tempSettings.type?.name,
                            value = tempSettings.type,
                        ),
                    )
                    add(
                        SettingUiModel.Item(
                            ToolsSetting.DevTemple.RecommendStatus,
                            tempSettings.status?.name,
                            value = tempSettings.status,
                        ),
                    )
                    add(
                        SettingUiModel.Item(
                            ToolsSetting.DevTemple.RecommendExpiration,
                            expDate,
                        ),
                    )
                    add(
                        SettingUiModel.Item(
                            ToolsSetting.DevTemple.ResetExpiringRecommendNotification,
                        ),
                    )
                    // An unset signed flag is shown as off.
                    add(
                        SettingUiModel.Switch(
                            ToolsSetting.DevTemple.RecommendSigned,
                            tempSettings.signed ?: false,
                        ),
                    )
                }
            }
        }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * onItemClick and onSwitchClick both lead to onItemClicked, which tells Item and Switch apart
     * itself. Leader clicks bypass it and toggle the directory entry identified by the leader's
     * eraUuid and leaderUuid.
     */
    val uiState = SettingsUiState(
        accountSettingsFlow,
        displaySettingsFlow,
        photoSettingsFlow,
        calendarSettingsFlow,
        homeSettingsFlow,
        callerIdSettingsFlow,
        templeRecommendSettingsFlow,
        missionaryDirectorySettingsFlow,
        otherSettingsFlow,
        additionalInfoSettingsFlow,
        devSettingsFlow,
        templeDevSettingsFlow,
        onItemClick = { onItemClicked(it) },
        onSwitchClick = { onItemClicked(it) },
        onLeaderClick = { settingsRepository.toggleMissionLeaderDirectoryAsync(it.eraUuid, it.leaderUuid) },
    )

    /**
     * Exposes only the two navigator flows to the screen; the navigate overloads are the only
     * senders.
     */
    val eventState = EventState(
        routeNavigatorEventFlow = routeNavigatorFlow,
        intentNavigatorEventFlow = intentNavigatorFlow,
    )

    init {
        // Logged once per ViewModel instance, since init runs once.
        analytics.logScreen("Settings")

        // updateDevMode runs in a coroutine; a true result signs the user out straight away, with
        // no confirmation dialog.
        viewModelScope.launch {
            if (settingsRepository.updateDevMode(application)) {
                onSignOutConfirmed()
            }
        }

        // Called at once, without waiting for the dev mode check above.
        settingsRepository.setSettingsShownAsync()
    }

    /**
     * Logs the event, then sends the sign-out intent with finishAffinity set to true. Reached from
     * init and from the sign-out dialog's confirm.
     */
    private fun onSignOutConfirmed() {
        viewModelScope.launch {
            analytics.logEvent("Sign Out")
            navigate(InternalIntents.getSignOutIntent(application), true)
        }
    }

    /**
     * Copies the leader's ids, name and opt-in flag into the UI model and collapses the mission
     * name and dates into one info line.
     */
    private fun getMissionLeaders(leaderDirectory: MissionLeader): SettingUiModel.MissionLeader {
        val enabled = leaderDirectory.optedIn
        return SettingUiModel.MissionLeader(
            eraUuid = leaderDirectory.eraUuid,
            leaderUuid = leaderDirectory.leaderUuid,
            missionLeaders = leaderDirectory.leaderName,
            missionInfo = getMissionInfo(leaderDirectory.missionName, leaderDirectory.startDate, leaderDirectory.endDate),
            optedIn = enabled,
        )
    }

    /**
     * Picks the label by which years are known. Different start and end years use the two-year
     * format; otherwise the start year wins, then the end year; with neither, only the mission
     * name is returned. For example, 2019 to 2022 gives the two-year string, 2020 to 2020 falls
     * through to the one-year string with 2020, and an end of 2021 alone gives the one-year string
     * with 2021.
     */
    private fun getMissionInfo(missionName: String, start: PartialDate?, end: PartialDate?): String {
        var missionInfo = missionName
        val startYear = start?.year
        val endYear = end?.year
        if (startYear != null && endYear != null && startYear != endYear) {
            missionInfo = application.getString(R.string.mission_info_and_years, missionName, startYear, endYear)
        } else if (startYear != null) {
            missionInfo = application.getString(R.string.mission_info_and_year, missionName, startYear)
        } else if (endYear != null) {
            missionInfo = application.getString(R.string.mission_info_and_year, missionName, endYear)
        }
        return missionInfo
    }

    /**
     * Headers, descriptions and mission leader rows return early here, so only Item and Switch
     * rows act.
     */
    private fun onItemClicked(item: SettingUiModel) {
        val setting = when {
            item is SettingUiModel.Item -> item.setting
            item is SettingUiModel.Switch -> item.setting
            else -> return
        }

        // The value is passed to the dialogs through as? casts, so a null value or one of another
        // type makes each dialog use its fallback choice.
        val value = when {
            item is SettingUiModel.Item -> item.value
            item is SettingUiModel.Switch -> item.value
            else -> null
        }

        when (setting) {
            ToolsSetting.Account.ChangePin -> {
                navigate(PinRoute.createRoute(PinMode.RESET))
            }

            // Sign out from the list goes through a confirmation dialog, unlike the sign-out
            // triggered by updateDevMode in init.
            ToolsSetting.Account.SignOut -> {
                confirmSignOut()
            }

            ToolsSetting.AdditionalInfo.About -> {
                navigate(AboutRoute.createRoute())
                // Logged after the About navigation event is sent.
                analytics.logEvent("About")
            }

            ToolsSetting.AdditionalInfo.FeaturedApps -> {
                navigate(FeaturedAppsUtil.getFeaturedAppsIntent(application))
            }

            ToolsSetting.Calendar.MonthsToShow -> {
                showMonthsChoiceDialog(value as? CalendarDisplay)
            }

            ToolsSetting.CallerId.Enabled -> {
                settingsRepository.toggleCallerIdAsync()
            }

            ToolsSetting.Dev.MaintenanceMode -> {
                settingsRepository.toggleDevMaintenanceModeAsync()
            }

            ToolsSetting.Dev.FilesMaintenanceMode -> {
                settingsRepository.toggleDevFilesMaintenanceModeAsync()
            }

            ToolsSetting.Dev.PhotoMaintenanceMode -> {
                settingsRepository.toggleDevPhotoMaintenanceModeAsync()
            }

            ToolsSetting.Dev.FinanceMaintenanceMode -> {
                settingsRepository.toggleDevFinanceMaintenanceModeAsync()
            }

            ToolsSetting.Dev.ExpenseMaintenanceMode -> {
                settingsRepository.toggleDevExpenseMaintenanceModeAsync()
            }

            ToolsSetting.Dev.CalendarMaintenanceMode -> {
                settingsRepository.toggleDevCalendarMaintenanceModeAsync()
            }

            ToolsSetting.Dev.ProxyUsername -> {
                showProxyUsernameDialog(value as? String)
            }

            ToolsSetting.Dev.ResetWhatsNew -> {
                settingsRepository.resetWhatsNewAsync()
            }

            ToolsSetting.Dev.ResetVisibilityOnboarding -> {
                // Passes the sync entity's NULL_PARTIAL_DATE, converted to a local date, rather
                // than null.
                settingsRepository.setVisibilityOnboardingCompleteAsync(SyncStateEntity.NULL_PARTIAL_DATE.toLocalDateKt())
            }

            ToolsSetting.Dev.ResetUserGuides -> {
                settingsRepository.resetUserGuides()
            }

            ToolsSetting.Dev.ResetReminders -> {
                settingsRepository.resetRemindersAsync()
            }

            ToolsSetting.Dev.AppInfo -> {
                navigate(AppInfoRoute.createRoute())
            }

            // Unlike the other dev temple dialogs, this one gets no current value.
            ToolsSetting.DevTemple.RecommendExpiration -> {
                showRecommendExpirationDialog()
            }

            ToolsSetting.DevTemple.RecommendStatus -> {
                showRecommendStatusDialog(value as? TempleRecommendStatus)
            }

            ToolsSetting.DevTemple.RecommendType -> {
                showRecommendTypeDialog(value as? TempleRecommendType)
            }

            ToolsSetting.DevTemple.RecommendSigned -> {
                templeRecommendRepository.toggleRecommendSignedAsync()
            }

            ToolsSetting.DevTemple.ResetExpiringRecommendNotification -> {
                templeRecommendRepository.resetRecommendExpiringNotificationAsync()
            }

            ToolsSetting.DevTemple.Reset -> {
                templeRecommendRepository.resetDevSettingsAsync()
            }

            ToolsSetting.Display.Theme -> {
                showThemeDialog(value as? Theme)
            }

            // Only opens a confirmation; the sync itself starts in that dialog's confirm.
            ToolsSetting.Other.RefreshData -> {
                confirmRefreshData()
            }

            ToolsSetting.Photos.DownloadDirectoryPhotos -> {
                settingsRepository.toggleDownloadDirectoryPhotosAsync()
            }

            ToolsSetting.Photos.DownloadOtherPhotos -> {
                settingsRepository.toggleDownloadTemplePhotosAsync()
            }

            ToolsSetting.TempleRecommend.ShowReminder -> {
                toggleReminderEnabled()
            }

            ToolsSetting.DevTheme.OverrideNetwork -> {
                toggleOverrideNetwork()
            }

            ToolsSetting.DevTheme.Palette -> {
                showPaletteDialog(value as? AppThemeColors)
            }

            ToolsSetting.Home.TileSize -> {
                showTileSizeDialog(value as? TileSize)
            }

            ToolsSetting.DevTheme.TileColors -> {
                navigate(HomeCustomColorsRoute.createRoute())
            }
        }
    }

    private fun confirmSignOut() {
        // onConfirm signs out; onDismiss (the cancel button and a dismiss request) cancels it, so
        // confirmText must hold the confirming label and dismissText the cancelling one.
        val state = MessageDialogUiState(
            title = { ConfirmSignOutDialogTitle()() },
            message = { ConfirmSignOutDialogMessage()() },
            icon = null,
            confirmText = { ConfirmSignOutDialogConfirmText()() },
            dismissText = { ConfirmSignOutDialogDismissText()() },
            onConfirm = {
                onConfirmSignOut(confirmed = true)
                dismissDialog()
            },
            onDismiss = {
                onConfirmSignOut(confirmed = false)
                dismissDialog()
            },
        )
        _dialogStateFlow.compareAndSet(null, state)
    }

    private fun toggleReminderEnabled() {
        analytics.logEvent("Temple Recommend Toggle Expiration Reminder")
        templeRecommendRepository.toggleReminderEnabledAsync()
    }

    private fun confirmRefreshData() {
        // As in the sign out dialog, onConfirm is the confirming action here: it starts a manual
        // sync and opens the sync screen with finishAffinity, while onDismiss only closes the dialog.
        val state = MessageDialogUiState(
            title = { ConfirmRefreshDataDialogTitle()() },
            message = { ConfirmRefreshDataDialogMessage()() },
            icon = null,
            confirmText = { ConfirmRefreshDataDialogConfirmText()() },
            dismissText = { ConfirmRefreshDataDialogDismissText()() },
            onConfirm = {
                syncRepository.startManualSyncWorker(true)
                val intent = InternalIntents.getSyncIntent(application, true)
                navigate(intent, true)
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )
        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * Lists every Theme entry and preselects the current one, or Theme.DEFAULT when the row had no
     * value. positiveText is null; onPositive receives the chosen Theme, saves it and closes the
     * dialog.
     */
    private fun showThemeDialog(value: Theme?) {
        val items = RadioDialogDataItems(
            dataItems = Theme.entries.map { theme ->
                RadioDialogDataItem(
                    data = theme,
                    radioLabel = { ThemeItemLabel(theme)() },
                )
            },
            currentDataItem = value ?: Theme.DEFAULT,
        )
        val state = RadioDialogUiState(
            radioItems = items,
            title = { ThemeDialogLabel() },
            description = null,
            positiveText = null,
            negativeText = { ThemeCancelLabel() },
            onPositive = {
                settingsRepository.updateThemeAsync(it)
                dismissDialog()
            },
            onNegative = {
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )

        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * The only place the dialog slot is cleared. Every dialog callback ends here, which lets the
     * next compareAndSet succeed.
     */
    internal fun dismissDialog() {
        _dialogStateFlow.value = null
    }

    /**
     * Same radio pattern as the theme dialog, over CalendarDisplay and defaulting to THREE when
     * the row had no value; the choice goes to setCalendarMonthsAsync.
     */
    private fun showMonthsChoiceDialog(value: CalendarDisplay?) {
        val items = RadioDialogDataItems(
            dataItems = CalendarDisplay.entries.map { display ->
                RadioDialogDataItem(
                    data = display,
                    radioLabel = { monthDisplayLabel(display) },
                )
            },
            currentDataItem = value ?: CalendarDisplay.THREE,
        )
        val state = RadioDialogUiState(
            radioItems = items,
            title = { monthsToShowLabel() },
            description = null,
            positiveText = null,
            negativeText = { calendarCancelUppercase() },
            onPositive = {
                settingsRepository.setCalendarMonthsAsync(it)
                dismissDialog()
            },
            onNegative = {
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )

        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * finishAffinity defaults to false; sign out and refresh data are the only callers here that
     * pass true.
     */
    private fun navigate(intent: Intent, finishAffinity: Boolean = false) {
        intentNavigatorFlow.send(ViewModelNavigator.NavigateIntent(intent, finishAffinity))
    }

    /**
     * Sends the route by its string value, with null as the second argument.
     */
    private fun navigate(route: NavRoute) {
        routeNavigatorFlow.send(ViewModelNavigator.Navigate(route.value, null))
    }

    /**
     * Only a confirmed choice signs out. False does nothing here, because the dialog closes itself
     * in its own callback.
     */
    private fun onConfirmSignOut(confirmed: Boolean) {
        if (confirmed) {
            onSignOutConfirmed()
        }
    }

    /**
     * Prefills the field with usernameText applied to the current proxy username, or leaves it
     * empty when there is none. Whatever text is confirmed is saved as entered.
     */
    private fun showProxyUsernameDialog(username: String?) {
        val state = InputDialogUiState(
            title = { proxyUsernameTitle() },
            initialText = username?.let { usernameText(it) } ?: "",
            dismissText = { proxyCancelUppercase() },
            confirmText = { okUppercase() },
            onConfirm = {
                settingsRepository.setProxyUsernameAsync(it)
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )
        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * Defaults to REGULAR when no type is set; the choice is written through setDevTypeAsync.
     */
    private fun showRecommendTypeDialog(templeRecommendType: TempleRecommendType?) {
        val items = RadioDialogDataItems(
            dataItems = TempleRecommendType.entries.map { type ->
                RadioDialogDataItem(
                    data = type,
                    radioLabel = { RecommendTypeItemLabel(type)() },
                )
            },
            currentDataItem = templeRecommendType ?: TempleRecommendType.REGULAR,
        )
        val state = RadioDialogUiState(
            radioItems = items,
            title = { RecommendTypeDialogLabel() },
            description = null,
            positiveText = null,
            negativeText = { RecommendTypeCancelLabel() },
            onPositive = {
                templeRecommendRepository.setDevTypeAsync(it)
                dismissDialog()
            },
            onNegative = {
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )

        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * Defaults to ACTIVE when no status is set; the choice is written through setDevStatusAsync.
     */
    private fun showRecommendStatusDialog(templeRecommendStatus: TempleRecommendStatus?) {
        val items = RadioDialogDataItems(
            dataItems = TempleRecommendStatus.entries.map { status ->
                RadioDialogDataItem(
                    data = status,
                    radioLabel = { RecommendStatusItemLabel(status)() },
                )
            },
            currentDataItem = templeRecommendStatus ?: TempleRecommendStatus.ACTIVE,
        )
        val state = RadioDialogUiState(
            radioItems = items,
            title = { RecommendStatusDialogLabel() },
            description = null,
            positiveText = null,
            negativeText = { RecommendStatusCancelLabel() },
            onPositive = {
                templeRecommendRepository.setDevStatusAsync(it)
                dismissDialog()
            },
            onNegative = {
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )

        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * The typed text is parsed with toLongOrNull, so text that is not a whole number, such as 12a
     * or an empty field, reaches setDevExpirationAsync as null.
     */
    private fun showRecommendExpirationDialog() {
        val state = InputDialogUiState(
            title = { recommendExpirationLabel() },
            supportingText = { recommendExpirationExplanation() },
            dismissText = { ExpirationDialogCancelLabel() },
            confirmText = { ExpirationDialogOkLabel() },
            onConfirm = {
                templeRecommendRepository.setDevExpirationAsync(it.toLongOrNull())
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )
        _dialogStateFlow.compareAndSet(null, state)
    }

    private fun toggleOverrideNetwork() {
        settingsRepository.toggleDevOverrideNetworkThemeAsync()
    }

    /**
     * Defaults to AppThemeColors.DEFAULT. The lambda parameter palette shadows the function's own
     * parameter, so each row labels its own entry.
     */
    private fun showPaletteDialog(palette: AppThemeColors?) {
        val items = RadioDialogDataItems(
            dataItems = AppThemeColors.entries.map { palette ->
                RadioDialogDataItem(
                    data = palette,
                    radioLabel = { paletteName(palette) },
                )
            },
            currentDataItem = palette ?: AppThemeColors.DEFAULT,
        )
        val state = RadioDialogUiState(
            radioItems = items,
            title = { palettePickerTitle() },
            description = null,
            positiveText = null,
            negativeText = { paletteCancel() },
            onPositive = {
                settingsRepository.setPaletteAsync(it)
                dismissDialog()
            },
            onNegative = {
                dismissDialog()
            },
            onDismiss = {
                dismissDialog()
            },
        )

        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * The working choice lives in a local MutableStateFlow shared with the preview content, so
     * radio clicks change only that flow until confirm. Confirm calls updateAllTileSize only when
     * the choice differs from the size the dialog opened with. Opened at COMPACT and confirmed at
     * COMPACT, nothing is written. Opened with null, the flow starts at COMFORTABLE, and
     * confirming writes COMFORTABLE because it differs from null.
     */
    private fun showTileSizeDialog(tileSize: TileSize?) {
        val selectedSizeFlow = MutableStateFlow<TileSize?>(tileSize ?: TileSize.COMFORTABLE)
        val previewComposable = tileSizeDialogContent(selectedSizeFlow)
        val state = CustomDialogUiState(
            title = { TileSizeDialogTitle() },
            content = previewComposable,
            confirmButtonText = { okUppercase() },
            dismissButtonText = { calendarCancelUppercase() },
            onConfirm = {
                val selected = selectedSizeFlow.value
                if (selected != null && selected != tileSize) {
                    homeRepository.updateAllTileSize(selected)
                }
                dismissDialog()
            },
            onDismiss = { dismissDialog() },
        )

        _dialogStateFlow.compareAndSet(null, state)
    }

    /**
     * Two rows: the section header and the reminder switch carrying the current flag.
     */
    private fun templeRecommendSettings(reminderEnabled: Boolean): List<SettingUiModel> = listOf(
        SettingUiModel.Header(SettingHeader.TEMPLE_RECOMMEND, divider = true),
        SettingUiModel.Switch(ToolsSetting.TempleRecommend.ShowReminder, reminderEnabled),
    )

    /**
     * One radio row per tile size; a click only selects the size in selectedSizeFlow, which the
     * dialog's confirm saves.
     */
    private fun tileSizeDialogContent(selectedSizeFlow: MutableStateFlow<TileSize?>): @Composable () -> Unit = {
        val selectedSize by selectedSizeFlow.collectAsStateWithLifecycle()
        Column {
            // One row per TileSize entry, in declaration order.
            TileSize.entries.forEach { size ->
                val select = {
                    when (size) {
                        // Each size calls its own setter, bound to the same selectedSizeFlow that
                        // confirm reads.
                        TileSize.COMPACT -> SetCompactTileSize(selectedSizeFlow)()
                        TileSize.COMFORTABLE -> SetComfortableTileSize(selectedSizeFlow)()
                    }
                }
                // The row and its radio button share one select action, so tapping anywhere on the
                // row acts the same as tapping the button.
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = size == selectedSize, onClick = select),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = size == selectedSize, onClick = select)
                    Text(stringResource(size.title))
                }
            }
        }
    }
}
