/*
 * Registers AddPaymentRequestPayeeViewModel with Hilt through two Dagger modules. BindsModule puts
 * the instance into a ViewModel map keyed by its fully qualified class name, and KeyModule adds
 * that same name to a string set.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddPaymentRequestPayeeViewModel_HiltModules {
  private AddPaymentRequestPayeeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeViewModel")
    public abstract ViewModel binds(AddPaymentRequestPayeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule so the set entry and the map entry name the
      // same view model.
      return "org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeViewModel";
    }
  }
}
