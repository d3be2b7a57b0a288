/*
 * Registers UnitOfficiatorViewModel with Dagger under its fully qualified class name. BindsModule
 * places the view model in a map of ViewModel entries under that key, while KeyModule adds the
 * same key to a set of strings. The two literals are identical, so each set member names a map
 * entry.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnitOfficiatorViewModel_HiltModules {
  private UnitOfficiatorViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Only files the view model into the map under the StringKey; how the instance itself gets
    // built is not decided here.
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.record.ordinances.officiator.unit.UnitOfficiatorViewModel")
    public abstract ViewModel binds(UnitOfficiatorViewModel vm);
  }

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
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      // Must equal the StringKey above exactly, or the key set would name an entry the map lacks.
      return "org.valnoria.ldstools.ux.record.ordinances.officiator.unit.UnitOfficiatorViewModel";
    }
  }
}
