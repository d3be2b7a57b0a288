/*
 * Gives a WardMissionaryListAdapter its StringUtil. On each injectMembers call, the provider
 * stored by create or the constructor is asked for one value, and that value is written into the
 * adapter.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings("ALL")
public final class WardMissionaryListAdapter_MembersInjector implements MembersInjector<WardMissionaryListAdapter> {
  private final Provider<StringUtil> stringUtilProvider;

  public WardMissionaryListAdapter_MembersInjector(Provider<StringUtil> stringUtilProvider) {  
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<WardMissionaryListAdapter> create(Provider<StringUtil> stringUtilProvider) {  
      return new WardMissionaryListAdapter_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(WardMissionaryListAdapter instance) {  
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectStringUtil(WardMissionaryListAdapter instance, StringUtil stringUtil) {
    // The field is written directly, so it must not be private in the adapter.
    instance.stringUtil = stringUtil;
  }

}
