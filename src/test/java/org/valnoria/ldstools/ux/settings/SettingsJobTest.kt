/*
 * Each of three scenarios starts from a synced Home and opens Settings from the drawer. Preference
 * changes are checked in SettingsViewModel's uiState through valueOf, not on screen. Taps go
 * through tap and choose, which find a setting by its label. Steps that leave the app are checked
 * through the next activity that Robolectric records as started.
 */
package org.valnoria.ldstools.ux.settings

import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.model.repository.tools.CalendarDisplay
import org.valnoria.ldstools.model.repository.tools.Theme
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.sync.SyncActivity
import stubs.ShadowNativeSharedCounter

/**
 * Settings from the drawer: each preference as a user changes it (photos, tile size, calendar months, caller ID,
 * recommend reminder; the theme, which recreates the screen), featured apps, and refresh data, which starts a sync;
 * About lists terms, privacy and acknowledgements.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class SettingsJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned at the start of each test; tap and choose read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: MainActivity

    @Test
    fun eachPreferenceChanges() {
        home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_SETTINGS")
        AppHost.idleUntil { AppHost.route(home) == SettingsRoute.routeDefinition.value }
        // ViewModelProvider returns the SettingsViewModel already stored for the current screen,
        // so the test reads that instance's uiState.
        val settings = ViewModelProvider(AppHost.screen(home)!!)[SettingsViewModel::class.java].uiState

        // in the screen's order, as the list scrolls down
        val switch = { setting: ToolsSetting ->
            AppHost.idleUntil { settings.valueOf(setting) != null }
            val before = settings.valueOf(setting) as Boolean
            tap(setting)
            AppHost.idleUntil { settings.valueOf(setting) == !before }
        }
        // Each switch flips from whatever it holds: the lambda waits for a value, reads it, taps,
        // then waits for its negation, so with false before it waits for true.
        listOf(ToolsSetting.Photos.DownloadDirectoryPhotos, ToolsSetting.Photos.DownloadOtherPhotos).forEach(switch)
        choose(ToolsSetting.Home.TileSize, R.string.compact)
        // The confirm button is found by the OK string upper-cased in the current locale, and the
        // wait for COMPACT comes only after this confirm.
        AppHost.tapText(home, app.getString(R.string.ok).toUpperCase(Locale.current))
        AppHost.idleUntil { settings.valueOf(ToolsSetting.Home.TileSize) == TileSize.COMPACT }
        choose(ToolsSetting.Calendar.MonthsToShow, R.string.pref_calendar_6_month)
        AppHost.idleUntil { settings.valueOf(ToolsSetting.Calendar.MonthsToShow) == CalendarDisplay.SIX }
        listOf(ToolsSetting.CallerId.Enabled, ToolsSetting.TempleRecommend.ShowReminder).forEach(switch)

        tap(ToolsSetting.AdditionalInfo.FeaturedApps)
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // peekNextStartedActivity leaves the intent queued and reading nextStartedActivity removes
        // it, so the later peek for SyncActivity sees the refresh intent rather than this
        // ACTION_VIEW one.
        shadowOf(home).nextStartedActivity
        tap(ToolsSetting.Other.RefreshData)
        AppHost.tapText(home, app.getString(R.string.refresh_data).toUpperCase(Locale.current))
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == SyncActivity::class.java.name }
    }

    @Test
    fun darkThemeRecreatesTheScreenAtNight() {
        home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_SETTINGS")
        choose(ToolsSetting.Display.Theme, Theme.DARK.displayId)
        // Both must hold: the app-wide default night mode is MODE_NIGHT_YES and the first
        // MainActivity is destroyed, which shows that the theme change recreated it.
        AppHost.idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES && home.isDestroyed }
        // single() throws unless exactly one activity is resumed, so the test fails here if the
        // replacement isn't resumed or two remain.
        val night = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        AppHost.idleUntil { AppHost.route(night) == SettingsRoute.routeDefinition.value }
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the UI mode type
        // bits can't affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val settings = ViewModelProvider(AppHost.screen(night)!!)[SettingsViewModel::class.java].uiState
        AppHost.idleUntil { settings.valueOf(ToolsSetting.Display.Theme) == Theme.DARK }
    }

    @Test
    fun aboutListsTermsPrivacyAndAcknowledgements() {
        home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_SETTINGS")
        tap(ToolsSetting.AdditionalInfo.About)
        val items = listOf(R.string.about_terms_of_use, R.string.about_privacy_policy, R.string.about_acknowledgements).map { app.getString(it) }
        AppHost.idleUntil { AppHost.screenTexts(home).containsAll(items) }
        AppHost.tapText(home, items.first())
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
    }

    /**
     * Scrolls first, so a label below the fold can be tapped.
     */
    private fun tap(setting: ToolsSetting) = app.getString(setting.label).let { AppHost.scrollTo(home, it); AppHost.tapText(home, it) }

    private fun choose(setting: ToolsSetting, option: Int) {
        tap(setting)
        AppHost.tapText(home, app.getString(option))
    }

    /** The value that Settings shows for [setting] (a switch's checked state). */
    private fun SettingsUiState.valueOf(setting: ToolsSetting): Any? =
        listOf(displaySettingsFlow, photoSettingsFlow, homeSettingsFlow, calendarSettingsFlow, callerIdSettingsFlow, templeRecommendSettingsFlow)
            .flatMap { it.value.orEmpty() }
            .firstNotNullOfOrNull { model ->
                when {
                    // Items yield their value and switches their checked state. A flow holding
                    // null counts as empty, and the first match in the six flows' order wins, so
                    // null means no listed model for setting, or a null value.
                    model is SettingUiModel.Item && model.setting == setting -> model.value
                    model is SettingUiModel.Switch && model.setting == setting -> model.checked
                    else -> null
                }
            }
}
