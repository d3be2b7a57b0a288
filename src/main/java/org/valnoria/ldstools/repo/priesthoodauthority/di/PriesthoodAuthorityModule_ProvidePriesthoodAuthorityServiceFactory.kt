/*
 * Supplies a PriesthoodAuthorityService for dependency injection by building a tools HTTP client
 * and wrapping it in the implementation class. get() reads the OAuth manager, maintenance manager
 * and service config from their javax providers at call time. It hands them, with the module, to
 * the static factory method. That method can also be called directly when the dependencies are
 * already at hand.
 */
package org.valnoria.ldstools.repo.priesthoodauthority.di

import dagger.internal.Provider

import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.priesthoodauthority.PriesthoodAuthorityService
import org.valroro.membertools.shared.service.priesthoodauthority.PriesthoodAuthorityServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

public class PriesthoodAuthorityModule_ProvidePriesthoodAuthorityServiceFactory : Provider<PriesthoodAuthorityService> {
  private lateinit var module: PriesthoodAuthorityModule

  private lateinit var oauthManagerProvider: javax.inject.Provider<UserOauthManager>

  private lateinit var toolsMaintenanceManagerProvider: javax.inject.Provider<ToolsMaintenanceManager>

  private lateinit var syncServiceConfigProvider: javax.inject.Provider<AndroidToolsServiceConfig>

  /**
   * Each call repeats the whole construction; this class caches no instance.
   */
  public override fun `get`(): PriesthoodAuthorityService =
      providePriesthoodAuthorityService(module, oauthManagerProvider.`get`(),
      toolsMaintenanceManagerProvider.`get`(), syncServiceConfigProvider.`get`())

  public companion object {
    @JvmStatic
    public fun providePriesthoodAuthorityService(
      module: PriesthoodAuthorityModule,
      oauthManager: UserOauthManager,
      toolsMaintenanceManager: ToolsMaintenanceManager,
      syncServiceConfig: AndroidToolsServiceConfig,
    ): PriesthoodAuthorityServiceImpl {
      val engine = getHttpClientEngine(
        true
      )
      // The client is built from the OAuth manager, maintenance manager, config and the engine
      // created just above.
      val client = HttpClientProvider.getToolsClient(oauthManager, toolsMaintenanceManager,
          syncServiceConfig, engine)
        return PriesthoodAuthorityServiceImpl(client)
    }
  }
}
