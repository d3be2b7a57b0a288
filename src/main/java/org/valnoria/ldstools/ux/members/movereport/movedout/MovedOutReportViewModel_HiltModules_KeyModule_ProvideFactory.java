/*
 * Wraps KeyModule.provide as a Dagger Factory of String, backed by one shared instance that is
 * created lazily.
 */
package org.valnoria.ldstools.ux.members.movereport.movedout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MovedOutReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MovedOutReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, since a non-nullable @Provides method may not produce null.
    return Preconditions.checkNotNullFromProvides(MovedOutReportViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created when create first touches this holder, and class initialization ensures
  // only one is ever built.
  private static final class InstanceHolder {
    private static final MovedOutReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovedOutReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
