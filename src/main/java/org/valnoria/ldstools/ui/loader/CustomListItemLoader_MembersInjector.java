/*
 * Sets the single CustomListItemViewManager field of a CustomListItemLoader from its provider.
 * injectMembers calls the provider once per injection and writes the value through the static
 * setter, which create's injector and any direct caller share.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;

public final class CustomListItemLoader_MembersInjector implements MembersInjector<CustomListItemLoader> {
  /**
   * Kept as a provider, so the manager is fetched at injection time rather than when this injector
   * is built.
   */
  private final Provider<CustomListItemViewManager> listItemViewManagerProvider;

  public CustomListItemLoader_MembersInjector(
      Provider<CustomListItemViewManager> listItemViewManagerProvider) {
    this.listItemViewManagerProvider = listItemViewManagerProvider;
  }

  public static MembersInjector<CustomListItemLoader> create(
      Provider<CustomListItemViewManager> listItemViewManagerProvider) {
    return new CustomListItemLoader_MembersInjector(listItemViewManagerProvider);}

  @Override
  public void injectMembers(CustomListItemLoader instance) {
    // One provider lookup per injectMembers call. Whether loaders share a manager depends on that
    // provider's scope.
    injectListItemViewManager(instance, listItemViewManagerProvider.get());
  }

  public static void injectListItemViewManager(CustomListItemLoader instance,
      CustomListItemViewManager listItemViewManager) {
    // A direct assignment to the loader's package-private field, which requires this class to stay
    // in the loader's package.
    instance.listItemViewManager = listItemViewManager;
  }
}
