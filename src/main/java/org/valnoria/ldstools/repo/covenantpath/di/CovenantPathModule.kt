/*
 * Hilt module in the singleton component that supplies the app-wide CovenantPathService. It builds
 * a tools HTTP client from the OAuth manager, the maintenance manager, the service config and the
 * engine from getHttpClientEngine(true), then wraps that client in CovenantPathServiceImpl.
 */
package org.valnoria.ldstools.repo.covenantpath.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.covenantpath.CovenantPathService
import org.valroro.membertools.shared.service.covenantpath.CovenantPathServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

@InstallIn(SingletonComponent::class)
@Module
class CovenantPathModule {

    @Singleton
    @Provides
    fun provideCovenantPathService(
        oauthManager: UserOauthManager,
        toolsMaintenanceManager: ToolsMaintenanceManager,
        syncServiceConfig: AndroidToolsServiceConfig,
    ): CovenantPathService {
        return CovenantPathServiceImpl(
            HttpClientProvider.getToolsClient(
                oauthManager,
                toolsMaintenanceManager,
                syncServiceConfig,
                getHttpClientEngine(true),
            )
        )
    }
}
