/*
 * Produces the app's DatabaseConfig for Dagger by calling AppModule's provider method with the
 * current Application and Prefs, fetched from their providers on each get() call. A null result
 * from the module becomes a NullPointerException carrying the message shown, and never reaches the
 * code that asked for a DatabaseConfig.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.dbtools.android.domain.config.DatabaseConfig;
import org.valnoria.ldstools.prefs.Prefs;

public final class AppModule_ProvideAppDatabaseConfig$ldstools_releaseFactory implements Factory<DatabaseConfig> {
  /**
   * The module instance whose method builds the config; this factory only gathers its arguments
   * and checks the result.
   */
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  public AppModule_ProvideAppDatabaseConfig$ldstools_releaseFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DatabaseConfig get() {
    return Preconditions.checkNotNull(module.provideAppDatabaseConfig$ldstools_release(applicationProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseConfig> create(AppModule module,
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider) {
    return new AppModule_ProvideAppDatabaseConfig$ldstools_releaseFactory(module, applicationProvider, prefsProvider);
  }
}
