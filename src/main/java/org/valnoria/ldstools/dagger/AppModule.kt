/*
 * Dagger module that supplies app-wide objects built from the Application: system services,
 * preferences, analytics, performance logs, JSON serializers, the file logging tree and feedback
 * remote config. Scope decides sharing: @Singleton bindings give one instance per component,
 * @Reusable ones may be cached and reused but can also be recreated, and unscoped ones give a new
 * instance on each injection. The Gson from provideGson is the input for provideConverterFactory,
 * so its type adapters reach the Retrofit converter.
 */
package org.valnoria.ldstools.dagger

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.time.LocalTime
import java.time.OffsetDateTime

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.serialization.json.Json

import org.valnoria.ldsaccount.prefs.WamPrefs
import org.valnoria.ldsaccount.wam2.Wam2CredentialsManager
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.DefaultAnalytics
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.model.webservice.tools.converter.LocalTimeTypeAdapter
import org.valnoria.ldstools.model.webservice.tools.converter.MsrDateTypeAdapter
import org.valnoria.ldstools.model.webservice.tools.converter.OffsetDateTimeTypeAdapter
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.PerformanceLog
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.log.FileLoggingTree

import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {
    @Provides
    @Reusable
    @Named("default")
    internal fun provideSharedPreferences(application: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Unscoped, so every injection point gets its own AboutPrefs instance.
     */
    @Provides
    internal fun provideAboutPreferences(application: Application): AboutPrefs =
        AboutPrefs(application)

    @Provides
    @Reusable
    internal fun provideNotificationManager(application: Application): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Binds DefaultAnalytics as the Analytics implementation; as a singleton, all consumers share
     * one instance and its state.
     */
    @Provides
    @Singleton
    internal fun provideAnalytics(
        application: Application,
        reportRepository: ReportRepository,
        prefs: Prefs,
        syncPrefs: SyncPrefs,
        userPrefs: UserPrefs,
        toolsConfig: ToolsConfig,
    ): Analytics =
        DefaultAnalytics(application, reportRepository, prefs, syncPrefs, userPrefs, toolsConfig)

    /**
     * The "startup" and "sync" qualifiers keep two separate PerformanceLog singletons apart;
     * without them Dagger would see two bindings of the same type.
     */
    @Singleton
    @Provides
    @Named("startup")
    internal fun provideStartupPerformanceLog() = PerformanceLog()

    @Singleton
    @Provides
    @Named("sync")
    internal fun provideSyncPerformanceLog() = PerformanceLog()

    @Provides
    @Reusable
    internal fun provideConnectivityManager(application: Application) =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Exposes the injected WamPrefs as Wam2CredentialsManager through a cast, which throws
     * ClassCastException at injection if the instance is not of that type.
     */
    @Provides
    @Singleton
    internal fun provideCredentialsManager(wamPrefs: WamPrefs) =
        wamPrefs as Wam2CredentialsManager

    @Provides
    @Reusable
    internal fun provideResources(application: Application) = application.resources

    @Provides
    @Reusable
    internal fun provideAssetManager(application: Application) = application.assets

    @Provides
    @Reusable
    internal fun provideWindowManager(application: Application) =
        application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @Provides
    @Reusable
    internal fun provideInputMethodManager(application: Application) =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Registers adapters for OffsetDateTime, LocalTime and PartialDate, so Gson uses them instead
     * of reflection for these types.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            OffsetDateTime::class.java,
            OffsetDateTimeTypeAdapter()
        )
        .registerTypeAdapter(
            LocalTime::class.java,
            LocalTimeTypeAdapter()
        )
        .registerTypeAdapter(
            PartialDate::class.java,
            MsrDateTypeAdapter()
        )
        .create()

    /**
     * Wraps the singleton Gson, so Retrofit bodies are converted with the same date and time
     * adapters.
     */
    @Provides
    @Singleton
    internal fun provideConverterFactory(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideAlarmManager(application: Application): AlarmManager =
        application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Log files are written in a directory named "tools", resolved against the application as the
     * base.
     */
    @Provides
    @Singleton
    fun provideFileLoggingTree(application: Application): FileLoggingTree = FileLoggingTree(
        baseDir = application,
        dirName = "tools",
    )

    /**
     * ignoreUnknownKeys lets input with extra fields decode, useArrayPolymorphism writes
     * polymorphic values as a two-element array of type name and value, and
     * allowSpecialFloatingPointValues accepts NaN and Infinity.
     */
    @Provides
    @Reusable
    fun provideJson(): Json = Json {
        ignoreUnknownKeys = true
        useArrayPolymorphism = true
        allowSpecialFloatingPointValues = true
    }

    @Provides
    @Singleton
    fun provideFeedbackRemoteConfigSync(application: Application): FeedbackRemoteConfigSync =
        FeedbackRemoteConfigSync(application)
}
