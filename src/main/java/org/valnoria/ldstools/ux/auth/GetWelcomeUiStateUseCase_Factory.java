/*
 * Holds one provider for each constructor argument of GetWelcomeUiStateUseCase. On every get()
 * call it resolves all eight and passes them, in the same order, to a fresh instance.
 */
package org.valnoria.ldstools.ux.auth;

import dagger.internal.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.util.LegalUtil;
import org.valnoria.ldstools.work.RescheduleWorkersUseCase;

public final class GetWelcomeUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private javax.inject.Provider<LegalUtil> legalUtilProvider;

  /**
   * Uses the fully qualified name so this is the project's SecurityManager and not
   * java.lang.SecurityManager, which every Java file sees without an import.
   */
  private javax.inject.Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider;

  private javax.inject.Provider<StringResources> stringResourcesProvider;

  private javax.inject.Provider<Analytics> analyticsProvider;

  private javax.inject.Provider<RescheduleWorkersUseCase> rescheduleWorkersUseCaseProvider;

  private javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Arguments are stored as given with no null check, so a missing provider only shows up as an
   * exception when get() is first called.
   */
  public GetWelcomeUiStateUseCase_Factory(
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider, javax.inject.Provider<LegalUtil> legalUtilProvider,
      javax.inject.Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<RescheduleWorkersUseCase> rescheduleWorkersUseCaseProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.legalUtilProvider = legalUtilProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.rescheduleWorkersUseCaseProvider = rescheduleWorkersUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the GetWelcomeUiStateUseCase constructor: the security manager
    // goes fourth and the settings repository last. Each provider's get() runs on every call, so
    // no instance is shared unless the provider itself returns a shared one.
    return new GetWelcomeUiStateUseCase(authenticationManagerProvider.get(), toolsConfigProvider.get(), legalUtilProvider.get(), securityManagerProvider.get(), stringResourcesProvider.get(), analyticsProvider.get(), rescheduleWorkersUseCaseProvider.get(), settingsRepositoryProvider.get());
  }
}
