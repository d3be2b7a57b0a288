/*
 * Registers HouseholdOfficiatorViewModel with Dagger under its fully qualified class name.
 * BindsModule puts the view model into a map of ViewModel entries keyed by that name, and
 * KeyModule contributes the same name to a set of strings. The two literals match, so each key in
 * the set points to a map entry.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household;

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
public final class HouseholdOfficiatorViewModel_HiltModules {
  private HouseholdOfficiatorViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The binding casts nothing and adds no logic; it only files the view model under the
    // StringKey.
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorViewModel")
    public abstract ViewModel binds(HouseholdOfficiatorViewModel vm);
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
      // Has to match the StringKey above exactly for the set and the map to line up.
      return "org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorViewModel";
    }
  }
}
