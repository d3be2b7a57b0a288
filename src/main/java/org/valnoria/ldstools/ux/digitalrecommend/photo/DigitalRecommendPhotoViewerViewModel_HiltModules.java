/*
 * Registers DigitalRecommendPhotoViewerViewModel with Dagger multibindings. BindsModule maps it
 * under its fully qualified class name in the string-keyed ViewModel map, and KeyModule adds that
 * name to a string set.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DigitalRecommendPhotoViewerViewModel_HiltModules {
  private DigitalRecommendPhotoViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "org.valnoria.ldstools.ux.digitalrecommend.photo.DigitalRecommendPhotoViewerViewModel")
    public abstract ViewModel binds(DigitalRecommendPhotoViewerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.digitalrecommend.photo.DigitalRecommendPhotoViewerViewModel";
    }
  }
}
