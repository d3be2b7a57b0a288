/*
 * Registers EditPhoneViewModel with Hilt through two Dagger modules: one binds the class into a
 * ViewModel map under its full name, and the other adds that same name to a set of keys.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditPhoneViewModel_HiltModules {
  private EditPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.edit.phone.EditPhoneViewModel")
    public abstract ViewModel binds(EditPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, which ties the set entry to the map entry for
      // the same class.
      return "org.valnoria.ldstools.ux.directory.profile.edit.phone.EditPhoneViewModel";
    }
  }
}
