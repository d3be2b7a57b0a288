/*
 * Supplies an AsyncUtil<String> by passing each get() on to AppModule's matching method. The
 * factory keeps only the module reference, and Preconditions.checkNotNull stops a null return with
 * a NullPointerException that states the broken rule.
 */
package org.valnoria.ldstools.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class AppModule_ProvideAsyncUtilString$ldstools_releaseFactory implements Factory<AsyncUtil<String>> {
  private final AppModule module;

  public AppModule_ProvideAsyncUtilString$ldstools_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AsyncUtil<String> get() {
    return Preconditions.checkNotNull(module.provideAsyncUtilString$ldstools_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<String>> create(AppModule module) {
    return new AppModule_ProvideAsyncUtilString$ldstools_releaseFactory(module);
  }
}
