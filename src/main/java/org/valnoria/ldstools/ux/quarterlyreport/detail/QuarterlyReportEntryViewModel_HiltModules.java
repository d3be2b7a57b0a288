/*
 * Registers QuarterlyReportEntryViewModel with Dagger multibindings. BindsModule adds the view
 * model to a map of ViewModel, keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings. The outer class and both modules have private constructors, so
 * none of them is instantiated.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuarterlyReportEntryViewModel_HiltModules {
  private QuarterlyReportEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string that KeyModule.provide() returns; if only one is changed,
     * the set entry and the map entry stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportEntryViewModel")
    public abstract ViewModel binds(QuarterlyReportEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportEntryViewModel";
    }
  }
}
