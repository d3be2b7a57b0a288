/*
 * Supplies the tithing declaration service to the singleton component. It builds an HTTP tools
 * client from the user's OAuth manager, the maintenance manager and the tools service config, then
 * wraps that client in TithingDeclarationServiceImpl.
 */
package org.valnoria.ldstools.repo.tithing.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.tithingdeclaration.TithingDeclarationService
import org.valroro.membertools.shared.service.tithingdeclaration.TithingDeclarationServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

@Module
@InstallIn(SingletonComponent::class)
internal class TithingModule {

    /**
     * The method has no scope annotation, so each request for the service builds a new engine,
     * client and service. The meaning of the true flag passed to getHttpClientEngine lies inside
     * that shared function.
     */
    @Provides
    fun provideTithingDeclarationService(
        oauthManager: UserOauthManager,
        toolsMaintenanceManager: ToolsMaintenanceManager,
        syncServiceConfig: AndroidToolsServiceConfig,
    ): TithingDeclarationService =
        TithingDeclarationServiceImpl(
            client = HttpClientProvider.getToolsClient(
                oauthManager = oauthManager,
                toolsMaintenanceManager = toolsMaintenanceManager,
                webserviceConfig = syncServiceConfig,
                engine = getHttpClientEngine(true),
            )
        )
}
