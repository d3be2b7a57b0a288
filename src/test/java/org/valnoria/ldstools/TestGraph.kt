/*
 * Wires the app's data layer by hand for the Robolectric tests, and each TestGraph() builds its
 * own set of objects. Properties are set up in declaration order, so app runs its prefs
 * initializer and the key-store install before the shared ToolsDatabaseUtil, the preference
 * sources and the eager database wrappers are built from it. Everything that reaches the network
 * or WorkManager is lazy, so a repository's chain is built on its first use: householdRepository,
 * for example, pulls in individualRepository, templeRecommendRepository, workScheduler,
 * toolsRemoteSource, toolsService and toolsConfig. All of them share one IO dispatcher and one
 * scope, and nothing here cancels that scope.
 */
package org.valnoria.ldstools

import android.app.Application
import android.net.ConnectivityManager
import androidx.work.Configuration
import androidx.work.WorkManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.FileSystem
import org.robolectric.RuntimeEnvironment
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.additionalunit.AdditionalUnitsDatabaseWrapper
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.core.util.DbPreferenceDataSource
import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil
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
import org.valnoria.ldstools.model.config.ToolsConfigImpl
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRemoteSource
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.model.webservice.WebServiceModule
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.startup.PrefsInitializer
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.util.EncryptUtil
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AndroidKeyStoreStandIn

/** The app's collaborators joined by hand as its Hilt modules join them (the app's databases, prefs, config and services). */
class TestGraph {
    /**
     * The also block runs before any later property's initializer, so the prefs and the key store
     * are ready before the first database or data source is built.
     */
    val app: Application = RuntimeEnvironment.getApplication().also { PrefsInitializer().create(it); AndroidKeyStoreStandIn.install() }
    val io = Dispatchers.IO
    /**
     * Under SupervisorJob a failing child coroutine cancels neither the scope nor its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + io)
    /**
     * Unknown fields in the JSON are skipped instead of making decoding throw.
     */
    val json = Json { ignoreUnknownKeys = true }
    val fileSystem = FileSystem.SYSTEM
    /**
     * One ToolsDatabaseUtil serves every database wrapper below and the ones built inside
     * syncLocalSource.
     */
    private val dbUtil = ToolsDatabaseUtil(DbPreferenceDataSource(app, EncryptUtil()))
    val userPrefs = UserPreferenceDataSource(app)
    val devicePrefs = DevicePreferenceDataSource(app)
    val appPrefs = AppPreferenceDataSource(app, json)
    val syncPrefs = SyncPreferenceDataSource(app)
    val networkUtil = NetworkUtil(app.getSystemService(ConnectivityManager::class.java))
    /** The app logs its events to Firebase, whose wrapper is not built: events go nowhere here. */
    val analytics = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics

    val member = MemberDatabaseWrapper(app, dbUtil)
    val missionary = MissionaryDatabaseWrapper(app, dbUtil)
    val temple = TempleDatabaseWrapper(app, dbUtil, io)
    val calendar = CalendarDatabaseWrapper(app, dbUtil)
    val map = MapDatabaseWrapper(app, dbUtil, io)
    val finance = FinanceDatabaseWrapper(app, dbUtil, io)
    val form = FormDatabaseWrapper(app, dbUtil, io)
    val record = RecordMemberInfoDatabaseWrapper(app, dbUtil)
    val feature = FeatureDatabaseWrapper(app, dbUtil, io)
    /**
     * The last six wrappers are built only here and are not exposed, so tests reach those
     * databases through syncLocalSource alone.
     */
    val syncLocalSource by lazy {
        SyncLocalSource(member, temple, missionary, AdditionalUnitsDatabaseWrapper(app, dbUtil), calendar, NotificationDatabaseWrapper(app, dbUtil),
            finance, record, form, EmailDatabaseWrapper(app, dbUtil), feature, HomeDatabaseWrapper(app, dbUtil), map, SyncDatabaseWrapper(app, dbUtil, io), io)
    }
    val featureRepository by lazy { FeatureRepository(feature, userPrefs, io) }

    /**
     * HttpLoggingInterceptor's default level is NONE, so requests are not logged.
     */
    val toolsConfig by lazy { ToolsConfigImpl(app, WebServiceModule().provideConfigService(app, HttpLoggingInterceptor(), json), json, scope, io) }
    /**
     * Reading toolsConfig here creates it first, so the service is built from the same config
     * object as every other consumer.
     */
    val toolsService by lazy { WebServiceModule().getToolsService(OkHttpClient(), HttpLoggingInterceptor(), GsonConverterFactory.create(), toolsConfig, userPrefs) }
    /**
     * WorkManager is set up only when a repository that takes workScheduler is first built.
     */
    val workScheduler by lazy {
        // WorkManager.initialize throws if WorkManager is already initialized in the process, and
        // runCatching swallows that and any other failure; the executor runs each worker's job on
        // the thread that hands it over, not on a pool.
        runCatching { WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build()) }
        WorkScheduler(app, userPrefs, appPrefs, toolsConfig, syncPrefs, scope)
    }
    val toolsRemoteSource by lazy { ToolsRemoteSource(toolsService, networkUtil, toolsConfig, devicePrefs, syncPrefs, json, io, scope) }
    val templeRecommendRepository by lazy {
        TempleRecommendRepository(TempleRecommendDataSource(app), userPrefs, TempleRecommendRemoteSource(toolsService, networkUtil, devicePrefs), devicePrefs, member, toolsConfig, workScheduler, scope, io)
    }
    val individualRepository by lazy {
        IndividualRepository(toolsRemoteSource, member, missionary, devicePrefs, userPrefs, templeRecommendRepository, workScheduler, DateUtil(app), app, io, scope)
    }
    /**
     * Building this forces individualRepository and, through it, templeRecommendRepository,
     * workScheduler and toolsRemoteSource.
     */
    val householdRepository by lazy { HouseholdRepository(toolsRemoteSource, member, workScheduler, devicePrefs, userPrefs, networkUtil, analytics, individualRepository, io, scope) }
}
