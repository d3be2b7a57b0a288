/*
 * Supplies ReferralPreferencesUseCase objects to Dagger. The use case needs no dependencies, so
 * get, create and newInstance all end in a no-argument constructor call, and every get returns a
 * new use case.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences;

import dagger.internal.Factory;

public final class ReferralPreferencesUseCase_Factory implements Factory<ReferralPreferencesUseCase> {
  @Override
  public ReferralPreferencesUseCase get() {
    return newInstance();
  }

  public static ReferralPreferencesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralPreferencesUseCase newInstance() {
    return new ReferralPreferencesUseCase();
  }

  /**
   * INSTANCE is built only when create first loads this holder class, and the JVM guarantees this
   * happens once.
   */
  private static final class InstanceHolder {
    private static final ReferralPreferencesUseCase_Factory INSTANCE = new ReferralPreferencesUseCase_Factory();
  }
}
