/*
 * Holds two Dagger modules for ClassQuorumAttendanceViewModel. BindsModule places the view model
 * in a map of ViewModel, keyed by its fully qualified class name. KeyModule adds the identical
 * name to a set of strings. Since both literals are the same text, renaming or moving the class
 * needs both updated together.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassQuorumAttendanceViewModel_HiltModules {
  private ClassQuorumAttendanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceViewModel")
    public abstract ViewModel binds(ClassQuorumAttendanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceViewModel";
    }
  }
}
