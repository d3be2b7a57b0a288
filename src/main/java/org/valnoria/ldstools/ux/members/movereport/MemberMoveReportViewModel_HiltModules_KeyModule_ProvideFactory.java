/*
 * Wraps KeyModule.provide as a Dagger Factory of String, served through one shared instance that
 * is created lazily.
 */
package org.valnoria.ldstools.ux.members.movereport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MemberMoveReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberMoveReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, because a @Provides method that is not marked nullable may
    // not yield null.
    return Preconditions.checkNotNullFromProvides(MemberMoveReportViewModel_HiltModules.KeyModule.provide());
  }

  // In this holder class, INSTANCE is created the first time create runs, and class initialization
  // ensures exactly one is made even across threads.
  private static final class InstanceHolder {
    private static final MemberMoveReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberMoveReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
