/*
 * Exposes the string from KeyModule.provide() to Dagger as a Factory<String>. Both get() and the
 * static provide() return that name after a null check.
 */
package org.valnoria.ldstools.ux.missionary.referral.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionaryReferralDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, because the factory has no fields.
   */
  public static MissionaryReferralDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, instead of passing null
   * into the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissionaryReferralDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Because the JVM initializes this nested class lazily, INSTANCE is created only when create()
   * first reads it.
   */
  private static final class InstanceHolder {
    private static final MissionaryReferralDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionaryReferralDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
