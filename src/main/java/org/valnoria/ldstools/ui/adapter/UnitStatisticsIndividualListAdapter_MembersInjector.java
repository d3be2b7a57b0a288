/*
 * Sets the StringUtil field of a UnitStatisticsIndividualListAdapter from a Dagger provider,
 * taking one value on each injectMembers call.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings("ALL")
public final class UnitStatisticsIndividualListAdapter_MembersInjector implements MembersInjector<UnitStatisticsIndividualListAdapter> {
  private final Provider<StringUtil> stringUtilProvider;

  public UnitStatisticsIndividualListAdapter_MembersInjector(Provider<StringUtil> stringUtilProvider) {  
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<UnitStatisticsIndividualListAdapter> create(Provider<StringUtil> stringUtilProvider) {  
      return new UnitStatisticsIndividualListAdapter_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(UnitStatisticsIndividualListAdapter instance) {  
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectStringUtil(UnitStatisticsIndividualListAdapter instance, StringUtil stringUtil) {
    // Assigns the field directly, so the field must stay non-private in the adapter.
    instance.stringUtil = stringUtil;
  }

}
