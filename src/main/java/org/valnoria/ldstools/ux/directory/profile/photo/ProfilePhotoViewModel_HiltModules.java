/*
 * Registers ProfilePhotoViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its fully qualified
 * class name, and KeyModule adds that same name to a set of strings.
 */
package org.valnoria.ldstools.ux.directory.profile.photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfilePhotoViewModel_HiltModules {
  private ProfilePhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.photo.ProfilePhotoViewModel")
    public abstract ViewModel binds(ProfilePhotoViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the @StringKey on binds exactly, since the set entry and the map key have to
      // name the same view model.
      return "org.valnoria.ldstools.ux.directory.profile.photo.ProfilePhotoViewModel";
    }
  }
}
