/*
 * Writes four dependencies into a SignInActivity's fields as a Dagger MembersInjector. The
 * constructor or create keeps one Provider per dependency. injectMembers asks each Provider for a
 * value and hands it to a static setter. Each setter assigns the activity field directly, so those
 * fields must be reachable from this package. The static setters can also be called alone with
 * values already in hand.
 */
package org.valnoria.ldstools.ux.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  // Every injectMembers call queries each Provider anew, so whether instances are shared depends
  // on how each Provider is scoped.
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SignInActivity_MembersInjector(Provider<AuthenticationManager> authManagerProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Static equivalent of the constructor that returns a new injector on each call.
  public static MembersInjector<SignInActivity> create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SignInActivity_MembersInjector(authManagerProvider, internalIntentsProvider, toolsConfigProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Fields are set in a fixed order: auth manager, internal intents, config, then settings
    // repository. If a Provider throws, the fields after it stay unset.
    injectAuthManager(instance, authManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  // Assigns without a null check, so a null argument leaves the field null.
  public static void injectAuthManager(SignInActivity instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectInternalIntents(SignInActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectToolsConfig(SignInActivity instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }

  public static void injectSettingsRepository(SignInActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
