/*
 * Registers MemberMoveReportViewModel with Hilt's view model lookup in two halves. BindsModule
 * puts the instance into a map keyed by a string, exposed as a ViewModel. KeyModule adds the same
 * string to a set of view model keys. Both halves use the class's fully qualified name, written
 * out as a literal in each place.
 */
package org.valnoria.ldstools.ux.members.movereport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemberMoveReportViewModel_HiltModules {
  private MemberMoveReportViewModel_HiltModules() {
  }

  /**
   * A {@link dagger.Module} which declares a binding for {@link MemberMoveReportViewModel}.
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
    @StringKey("org.valnoria.ldstools.ux.members.movereport.MemberMoveReportViewModel")
    public abstract ViewModel binds(MemberMoveReportViewModel vm);
  }

  /**
   * A {@link dagger.Module} which declares that {@link MemberMoveReportViewModel} is a Hilt View Model.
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
      // This literal is the @StringKey value on binds, spelled out again character for character.
      return "org.valnoria.ldstools.ux.members.movereport.MemberMoveReportViewModel";
    }
  }
}
