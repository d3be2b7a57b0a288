/*
 * Fills the dateUtil and stringUtil fields of an HtvtPotentialTeacherListAdapter from two
 * providers. Each injectMembers call takes one value from each, date first. The static setters
 * write the fields directly and can also be called alone to set a single dependency.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

public final class HtvtPotentialTeacherListAdapter_MembersInjector
    implements MembersInjector<HtvtPotentialTeacherListAdapter> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  public HtvtPotentialTeacherListAdapter_MembersInjector(Provider<DateUtil> dateUtilProvider,
      Provider<StringUtil> stringUtilProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  /**
   * create stores the providers without calling them, so a provider is first read at injection
   * time.
   */
  public static MembersInjector<HtvtPotentialTeacherListAdapter> create(
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new HtvtPotentialTeacherListAdapter_MembersInjector(dateUtilProvider, stringUtilProvider);
  }

  @Override
  public void injectMembers(HtvtPotentialTeacherListAdapter instance) {
    injectDateUtil(instance, dateUtilProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectDateUtil(HtvtPotentialTeacherListAdapter instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectStringUtil(HtvtPotentialTeacherListAdapter instance,
      StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
