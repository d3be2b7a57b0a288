/*
 * Hands out CovenantPathServiceImpl instances by pulling each dependency from its injected
 * javax.inject provider and building a tools HTTP client and service from them. The companion
 * function repeats the module's construction steps, so it can be called without a factory
 * instance.
 */
package org.valnoria.ldstools.repo.covenantpath.di

import dagger.internal.Provider
import io.ktor.client.HttpClient
import javax.inject.Inject
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.covenantpath.CovenantPathServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

@Suppress("ktlint")
class CovenantPathModule_ProvideCovenantPathServiceFactory : Provider<CovenantPathServiceImpl> {

  /**
   * Every call resolves the three providers again and builds a new client and service, so repeated
   * calls return distinct instances.
   */
  override fun get(): CovenantPathServiceImpl {
    return provideCovenantPathService(
      module = module,
      oauthManager = oauthManagerProvider.get(),
      toolsMaintenanceManager = toolsMaintenanceManagerProvider.get(),
      syncServiceConfig = syncServiceConfigProvider.get(),
    )
  }

  companion object {
    @JvmStatic
    fun provideCovenantPathService(
      module: CovenantPathModule,
      oauthManager: UserOauthManager,
      toolsMaintenanceManager: ToolsMaintenanceManager,
      syncServiceConfig: AndroidToolsServiceConfig,
    ): CovenantPathServiceImpl {
      val toolsClient: HttpClient = HttpClientProvider.getToolsClient(
          oauthManager,
          toolsMaintenanceManager,
          syncServiceConfig,
          getHttpClientEngine(true),
      )
      return CovenantPathServiceImpl(toolsClient)
    }
  }

  /**
   * These fields are field-injected, so get() may run only after injection. Reading an
   * uninitialized lateinit throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var oauthManagerProvider: javax.inject.Provider<UserOauthManager>

  @Inject lateinit var toolsMaintenanceManagerProvider: javax.inject.Provider<ToolsMaintenanceManager>

  @Inject lateinit var syncServiceConfigProvider: javax.inject.Provider<AndroidToolsServiceConfig>

  @Inject lateinit var module: CovenantPathModule
}
