/*
 * Registers MovedInReportViewModel with Hilt's view model lookup. BindsModule maps a string key to
 * the instance as a ViewModel. KeyModule contributes the same string to a set of known view model
 * keys. Both places write the class's fully qualified name as a literal.
 */
package org.valnoria.ldstools.ux.members.movereport.movedin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovedInReportViewModel_HiltModules {
  private MovedInReportViewModel_HiltModules() {
  }

  /**
   * A {@link dagger.Module} which declares a binding for {@link MovedInReportViewModel}.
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
    @StringKey("org.valnoria.ldstools.ux.members.movereport.movedin.MovedInReportViewModel")
    public abstract ViewModel binds(MovedInReportViewModel vm);
  }

  /**
   * A {@link dagger.Module} which declares that {@link MovedInReportViewModel} is a Hilt View Model.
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
      // This must read exactly like the @StringKey on binds, since the two are separate literals
      // with nothing linking them.
      return "org.valnoria.ldstools.ux.members.movereport.movedin.MovedInReportViewModel";
    }
  }
}
