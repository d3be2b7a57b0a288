/*
 * Supplies the app-wide ClassQuorumAttendanceService for Hilt. It builds the service on the tools
 * HTTP client, which combines the OAuth manager, the maintenance manager and the service config.
 */
package org.valnoria.ldstools.repo.attendance.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.valroro.membertools.shared.service.attendance.classquorum.ClassQuorumAttendanceService
import org.valroro.membertools.shared.service.attendance.classquorum.ClassQuorumAttendanceServiceImpl
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

/**
 * Installed in SingletonComponent, so its bindings live for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AttendanceModule {
    @Provides
    @Singleton
    fun provideClassQuorumAttendanceService(
        oauthManager: UserOauthManager,
        toolsMaintenanceManager: ToolsMaintenanceManager,
        toolsServiceConfig: AndroidToolsServiceConfig,
    ): ClassQuorumAttendanceService =
        ClassQuorumAttendanceServiceImpl(
            HttpClientProvider.getToolsClient(oauthManager, toolsMaintenanceManager, toolsServiceConfig, getHttpClientEngine(false))
        )
}
