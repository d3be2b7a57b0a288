package org.valnoria.ldstools.inject

import android.app.Application
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.datetime.Clock
import org.valnoria.ldstools.util.LegalUtil
import org.valnoria.ldstools.util.LegalUtilImpl
import org.valnoria.ldstools.util.LocaleFlowProvider

/**
 * The app-wide bindings that are made by hand rather than by an @Inject constructor.
 */
@Module
class AppModule {

    @Provides
    fun provideClock(): Clock = Clock.System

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
}
