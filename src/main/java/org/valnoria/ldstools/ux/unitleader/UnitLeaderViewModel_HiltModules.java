/*
 * Registers UnitLeaderViewModel with Dagger multibindings: BindsModule puts the view model into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package org.valnoria.ldstools.ux.unitleader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnitLeaderViewModel_HiltModules {
  private UnitLeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, since both name the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel")
    public abstract ViewModel binds(UnitLeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel";
    }
  }
}
