/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get and provide delegate to
 * KeyModule.provide and throw if it returns null. create returns a single shared instance held by
 * the lazily loaded InstanceHolder.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOtherPayeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddOtherPayeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddOtherPayeeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddOtherPayeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddOtherPayeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
