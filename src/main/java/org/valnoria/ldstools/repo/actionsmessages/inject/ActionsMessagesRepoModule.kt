/*
 * Supplies ActionsMessagesService to the singleton component. It builds a tools HTTP client from
 * the OAuth manager, the maintenance manager and the service config, then wraps that client in
 * ActionsMessagesServiceImpl.
 */
package org.valnoria.ldstools.repo.actionsmessages.inject

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valroro.membertools.shared.service.actionsmessages.ActionsMessagesService
import org.valroro.membertools.shared.service.actionsmessages.ActionsMessagesServiceImpl
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

@InstallIn(SingletonComponent::class)
@Module
class ActionsMessagesRepoModule {

  /**
   * There is no scope annotation, so each resolution runs this method again and yields a new
   * ActionsMessagesServiceImpl; the engine comes from getHttpClientEngine with its flag set to
   * true.
   */
  @Provides
  fun provideActionsMessagesService(
    oauthManager: UserOauthManager,
    toolsMaintenanceManager: ToolsMaintenanceManager,
    syncServiceConfig: AndroidToolsServiceConfig,
  ): ActionsMessagesService =
    ActionsMessagesServiceImpl(
      HttpClientProvider.getToolsClient(
        oauthManager,
        toolsMaintenanceManager,
        syncServiceConfig,
        getHttpClientEngine(true),
      )
    )

}
