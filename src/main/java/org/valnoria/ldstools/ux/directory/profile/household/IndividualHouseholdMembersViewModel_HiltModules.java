/*
 * Makes IndividualHouseholdMembersViewModel available through Hilt's view model lookup:
 * BindsModule places the class in a ViewModel map keyed by its fully qualified name, and KeyModule
 * adds the same name to a set of strings.
 */
package org.valnoria.ldstools.ux.directory.profile.household;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IndividualHouseholdMembersViewModel_HiltModules {
  private IndividualHouseholdMembersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.household.IndividualHouseholdMembersViewModel")
    public abstract ViewModel binds(IndividualHouseholdMembersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule so that the set entry and the map entry
      // name the same class.
      return "org.valnoria.ldstools.ux.directory.profile.household.IndividualHouseholdMembersViewModel";
    }
  }
}
