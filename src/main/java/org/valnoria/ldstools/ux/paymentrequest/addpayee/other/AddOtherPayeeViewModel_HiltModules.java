/*
 * Registers AddOtherPayeeViewModel with Hilt through two Dagger modules. BindsModule maps its
 * fully qualified class name to the instance in a ViewModel map, and KeyModule adds the same name
 * to a string set.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddOtherPayeeViewModel_HiltModules {
  private AddOtherPayeeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.paymentrequest.addpayee.other.AddOtherPayeeViewModel")
    public abstract ViewModel binds(AddOtherPayeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "org.valnoria.ldstools.ux.paymentrequest.addpayee.other.AddOtherPayeeViewModel";
    }
  }
}
