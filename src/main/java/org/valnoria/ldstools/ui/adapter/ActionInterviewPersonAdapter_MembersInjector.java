/*
 * Fills the dateUtil and stringUtil fields of an ActionInterviewPersonAdapter from two providers.
 * Each injectMembers call takes one value from each provider, date first, then string, and writes
 * it with a static helper. The helpers assign the fields directly, so those fields must stay
 * visible to this package.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

public final class ActionInterviewPersonAdapter_MembersInjector
    implements MembersInjector<ActionInterviewPersonAdapter> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  public ActionInterviewPersonAdapter_MembersInjector(Provider<DateUtil> dateUtilProvider,
      Provider<StringUtil> stringUtilProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  /**
   * create only wraps the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<ActionInterviewPersonAdapter> create(
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new ActionInterviewPersonAdapter_MembersInjector(dateUtilProvider, stringUtilProvider);
  }

  @Override
  public void injectMembers(ActionInterviewPersonAdapter instance) {
    injectDateUtil(instance, dateUtilProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectDateUtil(ActionInterviewPersonAdapter instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectStringUtil(ActionInterviewPersonAdapter instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
