/*
 * Registers DigitalRecommendViewModel with Dagger multibindings. BindsModule puts it in a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same key to a string set.
 */
package org.valnoria.ldstools.ux.digitalrecommend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DigitalRecommendViewModel_HiltModules {
  private DigitalRecommendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendViewModel")
    public abstract ViewModel binds(DigitalRecommendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendViewModel";
    }
  }
}
