/*
 * Registers MovedOutReportViewModel with Hilt's view model lookup in two halves. BindsModule maps
 * a string key to the instance as a ViewModel. KeyModule adds the same string to the set of view
 * model keys. Both use the class's fully qualified name, written as separate literals.
 */
package org.valnoria.ldstools.ux.members.movereport.movedout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovedOutReportViewModel_HiltModules {
  private MovedOutReportViewModel_HiltModules() {
  }

  /**
   * A {@link dagger.Module} which declares a binding for {@link MovedOutReportViewModel}.
   */
  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.members.movereport.movedout.MovedOutReportViewModel")
    public abstract ViewModel binds(MovedOutReportViewModel vm);
  }

  /**
   * A {@link dagger.Module} which declares that {@link MovedOutReportViewModel} is a Hilt View Model.
   */
  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("FunctionName")
    public static String provide() {
      // This must match the @StringKey on binds exactly, because the two strings are kept in step
      // only by hand.
      return "org.valnoria.ldstools.ux.members.movereport.movedout.MovedOutReportViewModel";
    }
  }
}
