/*
 * Builds CustomListManager objects by constructing each one with a DatabaseManager and then
 * setting its customListItemManager field through CustomListManager_MembersInjector. Both
 * providers are held from construction and each is queried once per get call, so the manager is
 * complete only when get returns.
 */
package org.valnoria.ldstools.domain.customlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;

public final class CustomListManager_Factory implements Factory<CustomListManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<CustomListItemManager> customListItemManagerProvider;

  public CustomListManager_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.customListItemManagerProvider = customListItemManagerProvider;
  }

  @Override
  public CustomListManager get() {
    CustomListManager instance = newCustomListManager(databaseManagerProvider.get());
    // Because this field injection comes after the constructor, CustomListManager's constructor
    // must not use customListItemManager, which is still unset at that point.
    CustomListManager_MembersInjector.injectCustomListItemManager(instance, customListItemManagerProvider.get());
    return instance;
  }

  public static Factory<CustomListManager> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<CustomListItemManager> customListItemManagerProvider) {
    return new CustomListManager_Factory(databaseManagerProvider, customListItemManagerProvider);
  }

  /**
   * Constructs the manager without its field dependency, so callers must inject
   * customListItemManager themselves.
   */
  public static CustomListManager newCustomListManager(DatabaseManager databaseManager) {
    return new CustomListManager(databaseManager);
  }
}
