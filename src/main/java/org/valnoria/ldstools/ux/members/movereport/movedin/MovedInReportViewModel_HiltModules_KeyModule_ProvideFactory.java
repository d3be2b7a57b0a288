/*
 * Wraps KeyModule.provide as a Dagger Factory of String. One shared instance is created lazily and
 * handed out by create.
 */
package org.valnoria.ldstools.ux.members.movereport.movedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MovedInReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MovedInReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide yields null, because a non-nullable @Provides method is not allowed to
    // return null.
    return Preconditions.checkNotNullFromProvides(MovedInReportViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built on the first call to create, and class initialization ensures exactly one is
  // made under concurrent access.
  private static final class InstanceHolder {
    private static final MovedInReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovedInReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
