/*
 * Registers PaymentRequestCategoriesViewModel with Hilt through two Dagger modules. BindsModule
 * places the instance into a ViewModel map under its fully qualified class name, and KeyModule
 * adds that name to a string set.
 */
package org.valnoria.ldstools.ux.paymentrequest.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentRequestCategoriesViewModel_HiltModules {
  private PaymentRequestCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.paymentrequest.category.PaymentRequestCategoriesViewModel")
    public abstract ViewModel binds(PaymentRequestCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule so both entries name the same view model.
      return "org.valnoria.ldstools.ux.paymentrequest.category.PaymentRequestCategoriesViewModel";
    }
  }
}
