/*
 * Registers UnitStatisticsViewModel with Dagger multibindings: BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a string
 * set.
 */
package org.valnoria.ldstools.ux.unitstatistics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnitStatisticsViewModel_HiltModules {
  private UnitStatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey value and the string KeyModule returns must stay identical, since both
     * identify this view model.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsViewModel")
    public abstract ViewModel binds(UnitStatisticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsViewModel";
    }
  }
}
