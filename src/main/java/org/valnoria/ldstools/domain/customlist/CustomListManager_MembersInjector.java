/*
 * Injects a CustomListItemManager into the customListItemManager field of an existing
 * CustomListManager. The value comes either from this injector's provider through injectMembers,
 * or is passed directly to the static injectCustomListItemManager, which the factory calls after
 * construction.
 */
package org.valnoria.ldstools.domain.customlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;

public final class CustomListManager_MembersInjector implements MembersInjector<CustomListManager> {
  private final Provider<CustomListItemManager> customListItemManagerProvider;

  public CustomListManager_MembersInjector(
      Provider<CustomListItemManager> customListItemManagerProvider) {
    this.customListItemManagerProvider = customListItemManagerProvider;
  }

  public static MembersInjector<CustomListManager> create(
      Provider<CustomListItemManager> customListItemManagerProvider) {
    return new CustomListManager_MembersInjector(customListItemManagerProvider);
  }

  @Override
  public void injectMembers(CustomListManager instance) {
    // A new value is fetched from the provider on each call, replacing whatever the field held
    // before.
    injectCustomListItemManager(instance, customListItemManagerProvider.get());
  }

  public static void injectCustomListItemManager(CustomListManager instance,
      CustomListItemManager customListItemManager) {
    // This plain assignment needs the field to be visible within the package.
    instance.customListItemManager = customListItemManager;
  }
}
