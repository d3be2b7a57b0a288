/*
 * Supplies TithingDeclarationServiceImpl through a Provider. Its get pulls the three dependencies
 * from their own providers, casts them to their concrete types and hands them to the static
 * provideTithingDeclarationService. That method builds the client and service the same way
 * TithingModule does.
 */
package org.valnoria.ldstools.repo.tithing.di

import dagger.internal.Provider

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine

import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.tithingdeclaration.TithingDeclarationServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava"
)
internal class TithingModule_ProvideTithingDeclarationServiceFactory : Provider<Any> {
  private lateinit var module: TithingModule
  private lateinit var oauthManagerProvider: javax.inject.Provider<*>
  private lateinit var toolsMaintenanceManagerProvider: javax.inject.Provider<*>
  private lateinit var syncServiceConfigProvider: javax.inject.Provider<*>
  /**
   * Each call builds a fresh engine, client and service. A cast throws ClassCastException if a
   * provider returns another type.
   */
  override fun get(): Any {
    return provideTithingDeclarationService(module, oauthManagerProvider.get() as UserOauthManager,
        toolsMaintenanceManagerProvider.get() as ToolsMaintenanceManager,
        syncServiceConfigProvider.get() as AndroidToolsServiceConfig)
  }

  companion object {
    @JvmStatic
    fun provideTithingDeclarationService(
      instance: TithingModule,
      oauthManager: UserOauthManager,
      toolsMaintenanceManager: ToolsMaintenanceManager,
      syncServiceConfig: AndroidToolsServiceConfig
    ): TithingDeclarationServiceImpl {
      // The engine comes first because the tools client is built on top of it.
      val HttpClientEngine: HttpClientEngine = getHttpClientEngine(true)
      val toolsClient: HttpClient = HttpClientProvider.getToolsClient(oauthManager,
        toolsMaintenanceManager, syncServiceConfig, HttpClientEngine)
      return TithingDeclarationServiceImpl(toolsClient)
    }
  }
}
