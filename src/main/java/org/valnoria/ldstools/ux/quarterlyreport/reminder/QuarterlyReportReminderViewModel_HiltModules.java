/*
 * Registers QuarterlyReportReminderViewModel with Dagger multibindings. BindsModule puts the view
 * model into a map of ViewModel, keyed by its fully qualified class name, and KeyModule
 * contributes that same name to a set of strings. The private constructors keep the outer class
 * and both modules from being instantiated.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuarterlyReportReminderViewModel_HiltModules {
  private QuarterlyReportReminderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule.provide() returns; otherwise the
     * set and the map disagree on the name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportReminderViewModel")
    public abstract ViewModel binds(QuarterlyReportReminderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportReminderViewModel";
    }
  }
}
