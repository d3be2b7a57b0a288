/*
 * Sets the stringUtil field of a CustomListItemAdapter from a provider, calling get() once per
 * injectMembers call. The static injectStringUtil writes the field directly, so the field must
 * stay reachable from this package.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

public final class CustomListItemAdapter_MembersInjector
    implements MembersInjector<CustomListItemAdapter> {
  private final Provider<StringUtil> stringUtilProvider;

  public CustomListItemAdapter_MembersInjector(Provider<StringUtil> stringUtilProvider) {
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<CustomListItemAdapter> create(
      Provider<StringUtil> stringUtilProvider) {
    return new CustomListItemAdapter_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(CustomListItemAdapter instance) {
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectStringUtil(CustomListItemAdapter instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
