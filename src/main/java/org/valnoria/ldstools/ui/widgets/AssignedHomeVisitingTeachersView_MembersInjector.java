/*
 * Sets the injected StringUtil field on an existing AssignedHomeVisitingTeachersView from a
 * provider held since construction.
 */
package org.valnoria.ldstools.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

public final class AssignedHomeVisitingTeachersView_MembersInjector implements MembersInjector<AssignedHomeVisitingTeachersView> {
  private final Provider<StringUtil> stringUtilProvider;

  public AssignedHomeVisitingTeachersView_MembersInjector(Provider<StringUtil> stringUtilProvider) {
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<AssignedHomeVisitingTeachersView> create(
      Provider<StringUtil> stringUtilProvider) {
    return new AssignedHomeVisitingTeachersView_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(AssignedHomeVisitingTeachersView instance) {
    // The provider is consulted on each injection, not once when the injector is created.
    injectStringUtil(instance, stringUtilProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field must stay non-private and in this
   * package.
   */
  public static void injectStringUtil(AssignedHomeVisitingTeachersView instance,
      StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
