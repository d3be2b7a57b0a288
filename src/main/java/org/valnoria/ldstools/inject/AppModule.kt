/*
 * Declares the Dagger providers for platform services, logging, analytics, and the two JSON stacks
 * in the app. Gson, with its custom date adapters, backs Retrofit through GsonConverterFactory,
 * while the kotlinx.serialization Json is configured on its own. @Singleton providers hand out one
 * instance for the component's lifetime, @Reusable ones may be cached by Dagger, and unscoped ones
 * build a new object on every injection.
 */
package org.valnoria.ldstools.inject

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.time.LocalTime
import java.time.OffsetDateTime
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.DefaultAnalytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.webservice.tools.converter.LocalDateKtTypeAdapter
import org.valnoria.ldstools.model.webservice.tools.converter.LocalTimeTypeAdapter
import org.valnoria.ldstools.model.webservice.tools.converter.MsrDateTypeAdapter
import org.valnoria.ldstools.model.webservice.tools.converter.OffsetDateTimeTypeAdapter
import org.valnoria.ldstools.util.LegalUtil
import org.valnoria.ldstools.util.LegalUtilImpl
import org.valnoria.ldstools.util.LocaleFlowProvider
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.log.FileLogWriter
import org.valroro.membertools.shared.sync.data.date.PartialDateTypeAdapter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app-wide bindings that are made by hand rather than by an @Inject constructor.
 */
@Module
class AppModule {

    /**
     * Clock.System reads the real wall clock; because Clock is injected as a type, a fixed clock
     * can be bound in its place.
     */
    @Provides
    fun provideClock(): Clock = Clock.System

    /**
     * This provider is unscoped, so each injection gets a new LegalUtilImpl.
     */
    @Provides
    fun provideLegalUtil(application: Application): LegalUtil = LegalUtilImpl(application)

    @Provides
    @Singleton
    fun provideLocaleFlowProvider(application: Application): LocaleFlowProvider = LocaleFlowProvider.getInstance(application)

    /**
     * WorkManager is set up by WorkManagerInitializer (androidx.startup) before anything asks for it.
     */
    @Provides
    fun provideWorkManager(application: Application): WorkManager = WorkManager.getInstance(application)

    @Provides
    @Singleton
    fun provideAnalytics(
        application: Application,
        featureRepository: FeatureRepository,
        syncPreferenceDataSource: SyncPreferenceDataSource,
        userPreferenceDataSource: UserPreferenceDataSource,
        toolsConfig: ToolsConfig,
        featureConfig: FeatureConfig,
        @ApplicationScope appScope: CoroutineScope,
    ): Analytics = DefaultAnalytics(
        application, featureRepository, syncPreferenceDataSource, userPreferenceDataSource, toolsConfig, featureConfig, appScope
    )

    /**
     * The log files that the feedback screen attaches (FileLogWriter.getLogFiles).
     */
    @Provides
    @Singleton
    fun provideFileLogWriter(application: Application): FileLogWriter = FileLogWriter(application, "tools")

    /**
     * This provider is unscoped, so every injection builds a new AboutPrefs around the
     * application.
     */
    @Provides
    fun provideAboutPrefs(application: Application): AboutPrefs = AboutPrefs(application)

    /**
     * One FeedbackRemoteConfigSync is shared by the whole component.
     */
    @Provides
    @Singleton
    fun provideFeedbackRemoteConfigSync(application: Application): FeedbackRemoteConfigSync =
        FeedbackRemoteConfigSync(application)

    @Provides
    @Reusable
    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * FileSystem.SYSTEM is okio's view of the real file system of the device.
     */
    @Provides
    fun provideFileSystem(): FileSystem = FileSystem.SYSTEM

    /**
     * Adapters for the java.time and PartialDate fields of the web service payloads.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeTypeAdapter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter())
        .registerTypeAdapter(PartialDate::class.java, MsrDateTypeAdapter())
        .registerTypeAdapter(org.valroro.membertools.shared.sync.data.date.PartialDate::class.java, PartialDateTypeAdapter())
        .registerTypeAdapter(kotlinx.datetime.LocalDate::class.java, LocalDateKtTypeAdapter())
        .create()

    /**
     * Retrofit bodies go through the same Gson singleton, so they use every registered adapter,
     * including the separate adapters for the two distinct PartialDate classes.
     */
    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    @Reusable
    fun provideJson(): Json = Json {
        // Keys that the model classes do not declare are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // Polymorphic values are read and written as a two-element array of type name and value,
        // rather than as an object with a type discriminator.
        useArrayPolymorphism = true
        // NaN and the infinities are accepted and written as bare tokens, which standard JSON does
        // not allow.
        allowSpecialFloatingPointValues = true
    }
}
