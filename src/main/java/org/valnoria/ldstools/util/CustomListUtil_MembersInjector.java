/*
 * Assigns CustomListUtil's two package-private manager fields on an already constructed object.
 * injectMembers reads both providers and delegates to the two static setters.
 * CustomListUtil_Factory calls those same setters directly with values it has already fetched, so
 * both paths leave the object in the same state.
 */
package org.valnoria.ldstools.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;

public final class CustomListUtil_MembersInjector implements MembersInjector<CustomListUtil> {
  private final Provider<CustomListManager> customListManagerProvider;

  private final Provider<CustomListItemManager> customListItemManagerProvider;

  public CustomListUtil_MembersInjector(
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider) {
    this.customListManagerProvider = customListManagerProvider;
    this.customListItemManagerProvider = customListItemManagerProvider;
  }

  public static MembersInjector<CustomListUtil> create(
      Provider<CustomListManager> customListManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider) {
    return new CustomListUtil_MembersInjector(
        customListManagerProvider, customListItemManagerProvider);
  }

  @Override
  public void injectMembers(CustomListUtil instance) {
    injectCustomListManager(instance, customListManagerProvider.get());
    injectCustomListItemManager(instance, customListItemManagerProvider.get());
  }

  /**
   * Writes the field directly. This only works because the injector shares CustomListUtil's
   * package and the field is not private.
   */
  public static void injectCustomListManager(CustomListUtil instance,
      CustomListManager customListManager) {
    instance.customListManager = customListManager;
  }

  public static void injectCustomListItemManager(CustomListUtil instance,
      CustomListItemManager customListItemManager) {
    instance.customListItemManager = customListItemManager;
  }
}
