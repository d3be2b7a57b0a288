/*
 * Registers OrganizationViewModel for lookup by Hilt. BindsModule puts the view model into a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same string to a set of keys. The
 * two strings must stay identical; if they differ, the key set and the map would no longer match.
 */
package org.valnoria.ldstools.ux.organization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrganizationViewModel_HiltModules {
  private OrganizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.organization.OrganizationViewModel")
    public abstract ViewModel binds(OrganizationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.organization.OrganizationViewModel";
    }
  }
}
