/*
 * Registers EditProfileViewModel for Hilt's view model lookup. BindsModule adds it to a
 * String-keyed ViewModel map, and KeyModule adds the same fully qualified class name to a String
 * set.
 */
package org.valnoria.ldstools.ux.directory.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.edit.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel editProfileViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds exactly, or the key set and the map disagree.
      return "org.valnoria.ldstools.ux.directory.profile.edit.EditProfileViewModel";
    }
  }
}
