/*
 * Registers AddFriendViewModel under its fully qualified class name in two places. BindsModule
 * puts the view model into a string-keyed ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddFriendViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * modules.
   */
  private AddFriendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendViewModel")
    public abstract ViewModel binds(AddFriendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendViewModel";
    }
  }
}
