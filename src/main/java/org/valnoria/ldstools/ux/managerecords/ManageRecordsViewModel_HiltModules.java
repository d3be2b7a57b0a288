/*
 * Registers ManageRecordsViewModel with Hilt's view-model lookup. BindsModule places the view
 * model in a ViewModel map under its fully qualified class name, and KeyModule adds that same name
 * to a string set.
 */
package org.valnoria.ldstools.ux.managerecords;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageRecordsViewModel_HiltModules {
  private ManageRecordsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key text is kept identical to the KeyModule string, so both collections name the view
     * model the same way.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.managerecords.ManageRecordsViewModel")
    public abstract ViewModel binds(ManageRecordsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.managerecords.ManageRecordsViewModel";
    }
  }
}
