/*
 * Builds SignInViewModel instances for Dagger from seven dependencies. The constructor or create
 * keeps one Provider for each dependency. get pulls a value from every Provider and passes them to
 * newInstance, which calls the view model constructor with the same argument order. newInstance
 * can also be called directly with values already in hand, which skips the Providers.
 */
package org.valnoria.ldstools.ux.auth;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.work.RescheduleWorkersUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  // Holds Providers rather than values, so each dependency is resolved when get is called, not
  // when the factory is built.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  private final Provider<RescheduleWorkersUseCase> rescheduleWorkersUseCaseProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  // Every parameter has a distinct type, so passing the Providers in the wrong order fails to
  // compile rather than wiring the wrong dependency.
  public SignInViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SecurityManager> securityManagerProvider,
      Provider<RescheduleWorkersUseCase> rescheduleWorkersUseCaseProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.rescheduleWorkersUseCaseProvider = rescheduleWorkersUseCaseProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public SignInViewModel get() {
    // Builds a new SignInViewModel on each call. The Providers are read left to right, from
    // application to toolsConfig. If one throws, the later Providers are not read and no view
    // model is created.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), settingsRepositoryProvider.get(), securityManagerProvider.get(), rescheduleWorkersUseCaseProvider.get(), internalIntentsProvider.get(), toolsConfigProvider.get());
  }

  // Static alternative to the constructor that returns a new factory on each call, not a shared
  // instance.
  public static SignInViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SecurityManager> securityManagerProvider,
      Provider<RescheduleWorkersUseCase> rescheduleWorkersUseCaseProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new SignInViewModel_Factory(applicationProvider, savedStateHandleProvider, settingsRepositoryProvider, securityManagerProvider, rescheduleWorkersUseCaseProvider, internalIntentsProvider, toolsConfigProvider);
  }

  // Passes the arguments straight through with no null checks, in the same order as the fields.
  public static SignInViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SettingsRepository settingsRepository,
      SecurityManager securityManager, RescheduleWorkersUseCase rescheduleWorkersUseCase,
      InternalIntents internalIntents, ToolsConfig toolsConfig) {
    return new SignInViewModel(application, savedStateHandle, settingsRepository, securityManager, rescheduleWorkersUseCase, internalIntents, toolsConfig);
  }
}
