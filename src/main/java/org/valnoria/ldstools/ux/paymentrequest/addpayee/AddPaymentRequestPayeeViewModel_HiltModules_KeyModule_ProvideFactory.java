/*
 * Supplies KeyModule's class-name string as a Dagger Factory. Both get and provide call
 * KeyModule.provide and reject a null result through checkNotNullFromProvides. create hands out
 * one shared instance, built lazily when InstanceHolder is first loaded.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPaymentRequestPayeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPaymentRequestPayeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddPaymentRequestPayeeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddPaymentRequestPayeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPaymentRequestPayeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
