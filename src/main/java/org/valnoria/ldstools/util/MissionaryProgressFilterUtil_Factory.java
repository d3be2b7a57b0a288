/*
 * Builds a MissionaryProgressFilterUtil from Android Resources supplied by a provider.
 */
package org.valnoria.ldstools.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionaryProgressFilterUtil_Factory implements Factory<MissionaryProgressFilterUtil> {
  private final Provider<Resources> resourcesProvider;

  public MissionaryProgressFilterUtil_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Asks the provider on each call and returns a fresh instance, so the Resources are fetched when
   * an instance is created rather than when the factory is built.
   */
  @Override
  public MissionaryProgressFilterUtil get() {
    return newInstance(resourcesProvider.get());
  }

  public static MissionaryProgressFilterUtil_Factory create(
      Provider<Resources> resourcesProvider) {
    return new MissionaryProgressFilterUtil_Factory(resourcesProvider);
  }

  public static MissionaryProgressFilterUtil newInstance(Resources resources) {
    return new MissionaryProgressFilterUtil(resources);
  }
}
