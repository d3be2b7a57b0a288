/*
 * Dagger module that builds the temple recommends service. Its HTTP client comes from the tools
 * client factory, which takes the user OAuth manager, the maintenance manager and the tools
 * service config.
 */
package org.valnoria.ldstools.repo.temple.di

import dagger.Module
import dagger.Provides
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.templerecommends.TempleRecommendsService
import org.valroro.membertools.shared.service.templerecommends.TempleRecommendsServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

@Module
class TempleModule {

    /**
     * Unscoped, so each injection makes a fresh engine and client. The engine flag here is true,
     * unlike the false passed in PushModule.
     */
    @Provides
    fun provideTempleRecommendsService(
        oauthManager: UserOauthManager,
        toolsMaintenanceManager: ToolsMaintenanceManager,
        syncServiceConfig: AndroidToolsServiceConfig,
    ): TempleRecommendsService {
        val engine = getHttpClientEngine(true)
        // The maintenance manager goes into the client along with auth and config.
        val client =
            HttpClientProvider.getToolsClient(
                oauthManager,
                toolsMaintenanceManager,
                syncServiceConfig,
                engine
            )
        return TempleRecommendsServiceImpl(client)
    }

}
