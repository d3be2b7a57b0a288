/*
 * Exposes the string from KeyModule.provide() to Dagger as a Factory<String>. get() delegates to
 * the static provide(), which null-checks the module's result before returning it.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionaryReferralListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single shared instance, because the factory carries no state.
   */
  public static MissionaryReferralListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissionaryReferralListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Because the JVM initializes this nested class lazily, INSTANCE is created only when create()
   * is first called.
   */
  private static final class InstanceHolder {
    private static final MissionaryReferralListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionaryReferralListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
