/*
 * Exposes KeyModule.provide as a Dagger Factory of the MembershipInfoViewModel key string.
 * checkNotNullFromProvides throws NullPointerException if that method ever returns null. The
 * factory holds no state, so create hands every caller one shared instance.
 */
package org.valnoria.ldstools.ux.membershipinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MembershipInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on the first access to INSTANCE, so the single instance
   * is created lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
