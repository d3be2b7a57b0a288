/*
 * Creates ReferralContactUseCase objects, which take no constructor arguments, so a single
 * stateless factory is shared through a lazily initialized holder.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact;

import dagger.internal.Factory;

public final class ReferralContactUseCase_Factory implements Factory<ReferralContactUseCase> {
  @Override
  public ReferralContactUseCase get() {
    // Returns a new use case on every call; only the factory is shared, not what it produces.
    return newInstance();
  }

  public static ReferralContactUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralContactUseCase newInstance() {
    return new ReferralContactUseCase();
  }

  private static final class InstanceHolder {
    private static final ReferralContactUseCase_Factory INSTANCE = new ReferralContactUseCase_Factory();
  }
}
