/*
 * Registers IndividualContactViewModel with Dagger. BindsModule adds it to a ViewModel map keyed
 * by its fully-qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package org.valnoria.ldstools.ux.directory.profile.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IndividualContactViewModel_HiltModules {
  private IndividualContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactViewModel")
    public abstract ViewModel binds(IndividualContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must match the StringKey above character for character, since both
     * identify this view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactViewModel";
    }
  }
}
