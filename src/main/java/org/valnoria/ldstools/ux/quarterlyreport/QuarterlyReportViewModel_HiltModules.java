/*
 * Registers QuarterlyReportViewModel with Dagger under its fully qualified class name. BindsModule
 * places the instance into a map of ViewModel bindings, and KeyModule contributes the same name to
 * a set of strings.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuarterlyReportViewModel_HiltModules {
  private QuarterlyReportViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the exact string KeyModule.provide returns, so the map entry and the set entry
     * name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportViewModel")
    public abstract ViewModel binds(QuarterlyReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a multibound string set; other modules can add their own names to
     * it.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportViewModel";
    }
  }
}
