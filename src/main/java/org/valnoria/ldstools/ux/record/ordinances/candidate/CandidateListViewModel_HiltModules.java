/*
 * Registers CandidateListViewModel with Dagger under its fully qualified class name. BindsModule
 * adds the view model to a map of ViewModel entries keyed by that string, and KeyModule adds the
 * same string to a set of keys. Because the two strings are identical, each key in the set names
 * an entry in the map.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate;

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
public final class CandidateListViewModel_HiltModules {
  private CandidateListViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds adds no construction logic of its own; the map entry is produced by whatever
    // constructs CandidateListViewModel.
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListViewModel")
    public abstract ViewModel binds(CandidateListViewModel vm);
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
      // Must stay character-for-character equal to the StringKey above, or the key set and the map
      // disagree.
      return "org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListViewModel";
    }
  }
}
