/*
 * Adapts TilesModule's provider method to Dagger's Provider interface. It keeps the module and one
 * provider per dependency, and on get() pulls a value from each before delegating. The static
 * companion function holds the actual call, so callers that already have the dependencies can
 * build the service without the providers.
 */
package org.valnoria.ldstools.repo.unit.di

import dagger.internal.Provider

import org.valroro.membertools.shared.service.tiles.TilesServiceImpl
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

/**
 * Constructor arguments are only stored; nothing is resolved until get() runs.
 */
public class TilesModule_ProvideTilesServiceFactory(
  private val module: TilesModule,

  private val oauthManagerProvider: javax.inject.Provider<UserOauthManager>,

  private val toolsMaintenanceManagerProvider: javax.inject.Provider<ToolsMaintenanceManager>,

  private val syncServiceConfigProvider: javax.inject.Provider<AndroidToolsServiceConfig>,
) : Provider<TilesServiceImpl> {

  /**
   * Resolves the OAuth manager, maintenance manager and config in that order, and returns a new
   * TilesServiceImpl because nothing here caches the result.
   */
  public override fun get(): TilesServiceImpl {
    return provideTilesService(module, oauthManagerProvider.get(),
        toolsMaintenanceManagerProvider.get(), syncServiceConfigProvider.get())
  }

  public companion object {
    /**
     * JvmStatic exposes this as a static method to Java callers; it forwards straight to the
     * module, so the construction logic lives only in TilesModule.
     */
    @JvmStatic
    public fun provideTilesService(
      module: TilesModule,
      oauthManager: UserOauthManager,
      toolsMaintenanceManager: ToolsMaintenanceManager,
      syncServiceConfig: AndroidToolsServiceConfig,
    ): TilesServiceImpl = module.provideTilesService(oauthManager, toolsMaintenanceManager,
        syncServiceConfig)
  }
}
