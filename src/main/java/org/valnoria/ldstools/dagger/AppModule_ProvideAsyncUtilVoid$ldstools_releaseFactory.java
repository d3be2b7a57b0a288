/*
 * Gives Dagger an AsyncUtil<Void> by calling AppModule's method for it on every get(). The factory
 * holds nothing but the module, and it rejects a null result from the module with a
 * NullPointerException and never returns that null.
 */
package org.valnoria.ldstools.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class AppModule_ProvideAsyncUtilVoid$ldstools_releaseFactory implements Factory<AsyncUtil<Void>> {
  private final AppModule module;

  public AppModule_ProvideAsyncUtilVoid$ldstools_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AsyncUtil<Void> get() {
    return Preconditions.checkNotNull(module.provideAsyncUtilVoid$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Void>> create(AppModule module) {
    return new AppModule_ProvideAsyncUtilVoid$ldstools_releaseFactory(module);
  }
}
