/*
 * Registers ReturnedMissionaryPhotoViewModel with Hilt: BindsModule puts it in a ViewModel map
 * keyed by its qualified class name, and KeyModule adds the same name to a string set.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReturnedMissionaryPhotoViewModel_HiltModules {
  private ReturnedMissionaryPhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.photo.returnedmissionary.ReturnedMissionaryPhotoViewModel")
    public abstract ViewModel binds(ReturnedMissionaryPhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the BindsModule map key exactly so that set entries find their map entries.
      return "org.valnoria.ldstools.ux.photo.returnedmissionary.ReturnedMissionaryPhotoViewModel";
    }
  }
}
