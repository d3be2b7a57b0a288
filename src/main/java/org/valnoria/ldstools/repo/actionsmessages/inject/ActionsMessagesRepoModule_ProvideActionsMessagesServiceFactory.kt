/*
 * Adapts ActionsMessagesRepoModule's provider method to a Dagger Provider. It holds the module and
 * one provider per dependency. On each get() it pulls current values from those providers and
 * forwards them to the module method.
 */
package org.valnoria.ldstools.repo.actionsmessages.inject

import dagger.internal.Provider
import org.valroro.membertools.shared.service.actionsmessages.ActionsMessagesService
import org.valnoria.ldstools.webservice.core.AndroidToolsServiceConfig
import org.valnoria.ldstools.webservice.core.ToolsMaintenanceManager
import org.valnoria.ldstools.webservice.core.UserOauthManager

class ActionsMessagesRepoModule_ProvideActionsMessagesServiceFactory(
    private val module: ActionsMessagesRepoModule,
    private val oauthManagerProvider: javax.inject.Provider<UserOauthManager>,
    private val toolsMaintenanceManagerProvider: javax.inject.Provider<ToolsMaintenanceManager>,
    private val syncServiceConfigProvider: javax.inject.Provider<AndroidToolsServiceConfig>,
) : Provider<ActionsMessagesService> {

  /**
   * Nothing is cached here, so every get() asks each dependency provider again and returns a
   * service built on that call.
   */
  override fun get(): ActionsMessagesService =
    provideActionsMessagesService(
      module,
      oauthManagerProvider.get(),
      toolsMaintenanceManagerProvider.get(),
      syncServiceConfigProvider.get(),
    )

  companion object {
    // @JvmStatic exposes this to Java as a static method; it only delegates to the module instance
    // passed in.
    @JvmStatic
    fun provideActionsMessagesService(
      module: ActionsMessagesRepoModule,
      oauthManager: UserOauthManager,
      toolsMaintenanceManager: ToolsMaintenanceManager,
      syncServiceConfig: AndroidToolsServiceConfig,
    ): ActionsMessagesService =
      module.provideActionsMessagesService(oauthManager, toolsMaintenanceManager, syncServiceConfig)
  }
}
