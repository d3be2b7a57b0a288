/*
 * Registers NotificationCenterViewModel with Hilt through two Dagger modules. BindsModule puts the
 * injected view model into a ViewModel map, keyed by its fully qualified class name. KeyModule
 * adds that same string to a set of keys.
 */
package org.valnoria.ldstools.ux.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationCenterViewModel_HiltModules {
  /**
   * The private constructor means the holder is never instantiated and serves only as a namespace
   * for its nested modules.
   */
  private NotificationCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.notification.NotificationCenterViewModel")
    public abstract ViewModel binds(NotificationCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.notification.NotificationCenterViewModel";
    }
  }
}
