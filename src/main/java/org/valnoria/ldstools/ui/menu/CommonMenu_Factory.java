/*
 * Builds a CommonMenu for the dependency graph from three providers stored at construction. Each
 * get call asks every provider afresh, so whether menus share collaborators depends on how those
 * providers are scoped.
 */
package org.valnoria.ldstools.ui.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.ContactUs;

public final class CommonMenu_Factory implements Factory<CommonMenu> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<ContactUs> contactUsProvider;

  public CommonMenu_Factory(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<ContactUs> contactUsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.contactUsProvider = contactUsProvider;
  }

  @Override
  public CommonMenu get() {
    // A new CommonMenu is created on every call; this factory caches nothing between calls.
    return new CommonMenu(internalIntentsProvider.get(), syncUtilProvider.get(), contactUsProvider.get());
  }

  public static Factory<CommonMenu> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<ContactUs> contactUsProvider) {
    // Static entry point equivalent to the constructor, returned as the Factory interface type.
    return new CommonMenu_Factory(internalIntentsProvider, syncUtilProvider, contactUsProvider);
  }
}
