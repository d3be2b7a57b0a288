/*
 * Supplies KeyModule's view model key string to Dagger through one shared, stateless factory
 * instance, and checks that the module's value is not null.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewReferralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy holder idiom: INSTANCE is created on first use of InstanceHolder, and class
    // initialization ensures that happens once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, since a provides method without a nullable marker
    // may not yield null.
    return Preconditions.checkNotNullFromProvides(NewReferralViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewReferralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReferralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
