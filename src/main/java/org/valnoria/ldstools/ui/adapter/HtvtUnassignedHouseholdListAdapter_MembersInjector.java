/*
 * Sets the stringUtil field of an HtvtUnassignedHouseholdListAdapter from a provider. Each
 * injectMembers call asks the provider once and writes the value through the static
 * injectStringUtil.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

public final class HtvtUnassignedHouseholdListAdapter_MembersInjector
    implements MembersInjector<HtvtUnassignedHouseholdListAdapter> {
  private final Provider<StringUtil> stringUtilProvider;

  public HtvtUnassignedHouseholdListAdapter_MembersInjector(Provider<StringUtil> stringUtilProvider) {
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<HtvtUnassignedHouseholdListAdapter> create(
      Provider<StringUtil> stringUtilProvider) {
    return new HtvtUnassignedHouseholdListAdapter_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(HtvtUnassignedHouseholdListAdapter instance) {
    injectStringUtil(instance, stringUtilProvider.get());
  }

  /**
   * Assigns the field directly, so it must remain accessible from this package.
   */
  public static void injectStringUtil(HtvtUnassignedHouseholdListAdapter instance,
      StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
