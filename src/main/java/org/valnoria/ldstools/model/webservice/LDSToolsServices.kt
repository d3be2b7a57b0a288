/*
 * Checks remote config for app updates and expiry, builds help links, reports connectivity and
 * wipes all local user data. The version checks read config strings from ToolsConfig and compare
 * them with the fixed build number 104611. Missing, unparsable or throwing input always falls back
 * to a "no update" answer. The reset path works through the injected preference stores, databases,
 * files and analytics in a fixed order. It can run on the application coroutine scope so that it
 * outlives the caller. Only the FAQ link is rewritten, to use the device's three-letter language
 * code.
 */
package org.valnoria.ldstools.model.webservice

import android.app.Application
import android.os.Build
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.prefs.PinUtil
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.database.additionalunit.AdditionalUnitsDatabaseWrapper
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.email.EmailDatabaseWrapper
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.form.FormDatabaseWrapper
import org.valnoria.ldstools.database.home.HomeDatabaseWrapper
import org.valnoria.ldstools.database.map.MapDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.notification.NotificationDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.sync.SyncDatabaseWrapper
import org.valnoria.ldstools.database.temple.TempleDatabaseWrapper
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.MapPreferenceDataSource
import org.valnoria.ldstools.model.datastore.QuarterlyReportDataSource
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.ui.image.CoilManager
import org.valnoria.ldstools.util.toLocalDateOrNull
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.network.NetworkUtil

/**
 * One shared instance; the class keeps no mutable state of its own, so all state it touches lives
 * in the injected collaborators.
 */
@Singleton
class LDSToolsServices @Inject constructor(
    private val application: Application,
    private val settingsRepository: SettingsRepository,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val mapPreferenceDataSource: MapPreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val recordMemberIfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val quarterlyReportDataSource: QuarterlyReportDataSource,
    private val toolsConfig: ToolsConfig,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val calendarDatabaseWrapper: CalendarDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val templeDatabaseWrapper: TempleDatabaseWrapper,
    private val additionalUnitsDatabaseWrapper: AdditionalUnitsDatabaseWrapper,
    private val notificationDatabaseWrapper: NotificationDatabaseWrapper,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val syncDatabaseWrapper: SyncDatabaseWrapper,
    private val homeDatabaseWrapper: HomeDatabaseWrapper,
    private val emailDatabaseWrapper: EmailDatabaseWrapper,
    private val formDatabaseWrapper: FormDatabaseWrapper,
    private val mapDatabaseWrapper: MapDatabaseWrapper,
    private val featureDatabaseWrapper: FeatureDatabaseWrapper,
    private val networkUtil: NetworkUtil,
    private val analytics: Analytics,
    private val authenticationManager: AuthenticationManager,
    private val workScheduler: WorkScheduler,
    private val fileUtil: FileUtil2,
    private val pinUtil: PinUtil,
    private val coilManager: CoilManager,
    private val featureConfig: FeatureConfig,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    // 104611 is the version code of this build
    fun isNewerVersionAvailable(): Boolean {
        // latestVersion is split on hyphens: the first piece is the build number and the last is
        // the minimum SDK. For example, "104700-26" on an SDK 30 device gives minBuild 104700 and
        // minSdk 26, and since 104611 < 104700 the result is true.
        try {
            val minVersionField = toolsConfig.latestVersion
            if (minVersionField.isNotEmpty()) {
                @Suppress("RegExpRedundantEscape") val minVersionArr = minVersionField.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // With a single piece such as "104700", first and last are the same element, so
                // minSdk becomes 104700 and the SDK test fails, giving false.
                val minSdk = minVersionArr.lastOrNull()?.toIntOrNull()
                val minBuild = minVersionArr.firstOrNull()?.toLongOrNull()

                // A non-numeric piece gives null, and the method falls through to false.
                if (minSdk != null && minBuild != null) {
                    val currentSdkVersion = Build.VERSION.SDK_INT
                    Logger.i("Checking for newer version: current($currentSdkVersion|104611) available($minVersionField)")

                    // True only when the device meets the SDK floor and this build is older than
                    // the advertised one.
                    return (currentSdkVersion >= minSdk && 104611 < minBuild)
                }
            }
        } catch (e: Exception) {
            // Parsing or config errors are logged and swallowed so callers just see false.
            Logger.e(e) { "Failed to check for Newer Version Available" }
        }
        return false
    }

    // minVersion is split on underscores: the first piece is the required build and the last is an
    // expiry date. The date is kept only when it is strictly after today, so today or a past date
    // becomes null. For example, a minVersion of 104700 plus a future date yields
    // ExpirationDetails(true, thatDate).
    fun isVersionExpiring(): ExpirationDetails {
        try {
            val minVersionField = toolsConfig.minVersion
            if (minVersionField.isNotEmpty()) {
                val minVersionArr = minVersionField.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                val minBuild = minVersionArr.firstOrNull()?.toIntOrNull()
                val expirationDate = minVersionArr.lastOrNull()?.toLocalDateOrNull()?.takeIf { it.isAfter(LocalDate.now()) }

                // Only the build number is required; a missing or past date still returns a
                // result, just with a null date.
                if (minBuild != null) {
                    return ExpirationDetails(104611 < minBuild, expirationDate)
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to check for Min Version" }
        }
        return ExpirationDetails(false, null)
    }

    fun getFaqURL(): String {
        // Only the FAQ link is localized; the other two links are returned exactly as configured.
        return updateLanguageUrl(toolsConfig.faqUrl)
    }

    fun getCantFindSomethingURL(): String {
        return toolsConfig.cantFindSomethingURL
    }

    fun getWhatsComingURL(): String {
        return toolsConfig.whatsComingURL
    }

    fun isConnected(): Boolean {
        return networkUtil.isConnected()
    }

    // Reflects device connectivity only; no request to the service is made here.
    fun isServiceAvailable(): Boolean {
        return isConnected()
    }

    // Launched on the application scope so the reset keeps running when the calling screen's scope
    // is cancelled. An exception thrown by resetData surfaces when the Deferred is awaited.
    fun resetDataAsync(signOut: Boolean = true): Deferred<Unit> = appScope.async { resetData(signOut) }

    // Passing signOut = false skips only the authentication sign-out; every other store is still
    // cleared.
    suspend fun resetData(signOut: Boolean = true) {
        workScheduler.unregisterDevice()
        SecurityManager.clearSession()
        if (signOut) authenticationManager.signOut()
        settingsRepository.setProxyUsername(null)
        userPreferenceDataSource.clear()
        syncPreferenceDataSource.clear()
        pinUtil.clearPin()
        coilManager.clearCache()
        appPreferenceDataSource.clear()
        mapPreferenceDataSource.clear()
        recordMemberIfoPreferenceDataSource.clearAll()
        quarterlyReportDataSource.clearAll()
        // Dev mode is re-evaluated after the preference stores above have been cleared.
        settingsRepository.updateDevMode(application)
        templeRecommendRepository.clearTempleRecommendPreferences()
        // Closes every injected database wrapper, fourteen in all, each with the same true flag.
        memberDatabaseWrapper.closeDatabase(true)
        calendarDatabaseWrapper.closeDatabase(true)
        missionaryDatabaseWrapper.closeDatabase(true)
        templeDatabaseWrapper.closeDatabase(true)
        additionalUnitsDatabaseWrapper.closeDatabase(true)
        notificationDatabaseWrapper.closeDatabase(true)
        financeDatabaseWrapper.closeDatabase(true)
        recordMemberInfoDatabaseWrapper.closeDatabase(true)
        homeDatabaseWrapper.closeDatabase(true)
        syncDatabaseWrapper.closeDatabase(true)
        emailDatabaseWrapper.closeDatabase(true)
        featureDatabaseWrapper.closeDatabase(true)
        formDatabaseWrapper.closeDatabase(true)
        mapDatabaseWrapper.closeDatabase(true)
        // Both file-deletion variants run, false first and then true.
        fileUtil.deleteFiles(false)
        fileUtil.deleteFiles(true)
        // Pending analytics are uploaded while the old dimensions are still set, then uploaded
        // again after the dimensions are cleared.
        analytics.upload()
        analytics.clearDimensions()
        analytics.upload()
        featureConfig.reset()
    }

    // Replaces every "lang=eng" occurrence with the default locale's ISO 639-2 code, so
    // "faq?lang=eng" becomes "faq?lang=spa" on a Spanish device. URLs without that text get a
    // parameter appended instead.
    private fun updateLanguageUrl(url: String): String {
        return if (url.contains("lang=eng")) {
            url.replace("lang=eng", "lang=" + Locale.getDefault().isO3Language)
        } else {
            addLanguageParamToUrl(url)
        }
    }

    // The separator depends on whether any "?" already exists: "faq" becomes "faq?lang=deu" and
    // "faq?a=1" becomes "faq?a=1&lang=deu" on a German device.
    private fun addLanguageParamToUrl(url: String): String {
        return if (url.contains("?")) url + "&lang=" + Locale.getDefault().isO3Language
        else url + "?lang=" + Locale.getDefault().isO3Language
    }

    companion object {
        /**
         * Not referenced inside this class; it is exposed for other callers.
         */
        const val NO_NETWORK = 499
    }
}
