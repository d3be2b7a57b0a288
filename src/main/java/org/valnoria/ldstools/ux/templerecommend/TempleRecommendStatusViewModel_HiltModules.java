/*
 * Registers TempleRecommendStatusViewModel with Hilt's view model lookup. BindsModule maps the
 * view model under its fully qualified class name, and KeyModule adds that identical name to a set
 * of keys.
 */
package org.valnoria.ldstools.ux.templerecommend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TempleRecommendStatusViewModel_HiltModules {
  /**
   * Private constructor, because the outer class exists only to group the two nested modules.
   */
  private TempleRecommendStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusViewModel")
    public abstract ViewModel binds(TempleRecommendStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusViewModel";
    }
  }
}
