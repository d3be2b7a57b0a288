/*
 * Supplies the companionship view's StringUtil field from a provider. On each call, injectMembers
 * asks the provider for a value and assigns it straight to the field, which is why that field
 * cannot be private. injectStringUtil sets the field without going through a provider.
 */
package org.valnoria.ldstools.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

public final class HomeVisitingTeachingCompanionshipView_MembersInjector implements MembersInjector<HomeVisitingTeachingCompanionshipView> {

  private final Provider<StringUtil> stringUtilProvider;

  public HomeVisitingTeachingCompanionshipView_MembersInjector(Provider<StringUtil> stringUtilProvider) {
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<HomeVisitingTeachingCompanionshipView> create(Provider<StringUtil> stringUtilProvider) {
    return new HomeVisitingTeachingCompanionshipView_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(HomeVisitingTeachingCompanionshipView instance) {
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectStringUtil(HomeVisitingTeachingCompanionshipView instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
