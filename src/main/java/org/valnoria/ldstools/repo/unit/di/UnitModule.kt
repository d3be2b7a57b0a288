/*
 * Supplies the dependency graph with a units service whose HTTP client is built from the injected
 * OAuth manager, maintenance manager and service config. The module has no fields; the factory in
 * this package calls its one provider method, and each call builds a new client and service.
 */
package org.valnoria.ldstools.repo.unit.di

import dagger.Module
import dagger.Provides
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.unit.UnitsServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

/**
 * Satisfy dependency needs.
 */
@Module
class UnitModule {
    /**
     * No scope annotation is present, so every request for this binding runs the body again; the
     * engine is created with Brotli enabled and the three injected objects go to the client as
     * given.
     */
    @Provides
    fun provideUnitService(
        oauthManager: UserOauthManager,
        toolsMaintenanceManager: ToolsMaintenanceManager,
        syncServiceConfig: AndroidToolsServiceConfig
    ): UnitsServiceImpl =
        UnitsServiceImpl(
            HttpClientProvider.getToolsClient(
                oauthManager,
                toolsMaintenanceManager,
                syncServiceConfig,
                getHttpClientEngine(enableBrotli = true)
            )
        )
}
