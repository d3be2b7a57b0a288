/*
 * Builds CustomListUtil objects, which receive their two managers by field injection instead of
 * through a constructor. Each get call first creates a bare instance through newCustomListUtil,
 * then fills both fields through the static helpers of CustomListUtil_MembersInjector. The
 * returned object is therefore ready to save lists.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;

public final class CustomListUtil_Factory implements Factory<CustomListUtil> {
  private final Provider<CustomListManager> customListManagerProvider;

  private final Provider<CustomListItemManager> customListItemManagerProvider;

  public CustomListUtil_Factory(
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider) {
    this.customListManagerProvider = customListManagerProvider;
    this.customListItemManagerProvider = customListItemManagerProvider;
  }

  @Override
  public CustomListUtil get() {
    // The instance must be injected before it is returned. Otherwise both manager fields stay null
    // and any save call would fail.
    CustomListUtil instance = newCustomListUtil();
    CustomListUtil_MembersInjector.injectCustomListManager(
        instance, customListManagerProvider.get());
    CustomListUtil_MembersInjector.injectCustomListItemManager(
        instance, customListItemManagerProvider.get());
    return instance;
  }

  public static Factory<CustomListUtil> create(
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider) {
    return new CustomListUtil_Factory(customListManagerProvider, customListItemManagerProvider);
  }

  /**
   * Plain no-argument construction, kept separate so injection happens as a distinct step in get.
   */
  public static CustomListUtil newCustomListUtil() {
    return new CustomListUtil();
  }
}
