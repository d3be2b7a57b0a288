/*
 * Registers MissionaryPhotoViewModel for Hilt's view-model lookup through two Dagger modules that
 * share the same fully qualified class-name string. KeyModule adds that name to a multibound set
 * of strings. BindsModule puts the view model into a map of ViewModel under the same name, so the
 * set entry and the map key refer to one view model.
 */
package org.valnoria.ldstools.ux.missionary.photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissionaryPhotoViewModel_HiltModules {
  private MissionaryPhotoViewModel_HiltModules() {
  }

  /**
   * Adds the class name as one element of a multibound String set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoViewModel")
    public abstract ViewModel binds(MissionaryPhotoViewModel vm);
  }
}
