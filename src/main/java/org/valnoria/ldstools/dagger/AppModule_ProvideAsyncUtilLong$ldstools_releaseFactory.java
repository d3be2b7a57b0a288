/*
 * Wraps AppModule's AsyncUtil<Long> provider method for Dagger. Each get() calls the method again
 * with no arguments, and a null return throws a NullPointerException instead of reaching the code
 * that asked for it.
 */
package org.valnoria.ldstools.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class AppModule_ProvideAsyncUtilLong$ldstools_releaseFactory implements Factory<AsyncUtil<Long>> {
  private final AppModule module;

  public AppModule_ProvideAsyncUtilLong$ldstools_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AsyncUtil<Long> get() {
    return Preconditions.checkNotNull(module.provideAsyncUtilLong$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Long>> create(AppModule module) {
    return new AppModule_ProvideAsyncUtilLong$ldstools_releaseFactory(module);
  }
}
