/*
 * Provides the LDSAccountLogger from AppModule's provideLDSAccountLogger, which is called again on
 * every get(). This factory adds only a null check and throws a NullPointerException with the
 * given message if the module returns null.
 */
package org.valnoria.ldstools.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.ldsaccount.LDSAccountLogger;

public final class AppModule_ProvideLDSAccountLoggerFactory implements Factory<LDSAccountLogger> {
  private final AppModule module;

  public AppModule_ProvideLDSAccountLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LDSAccountLogger get() {
    return Preconditions.checkNotNull(module.provideLDSAccountLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LDSAccountLogger> create(AppModule module) {
    return new AppModule_ProvideLDSAccountLoggerFactory(module);
  }
}
