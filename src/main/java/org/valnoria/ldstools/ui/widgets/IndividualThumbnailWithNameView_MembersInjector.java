/*
 * Fills in the base view's stringUtil field. injectMembers calls get on the provider each time and
 * passes the result to injectStringUtil, a static setter that the additional-info view's injector
 * also reuses. The field is assigned directly, which is why it is package-private in the view.
 */
package org.valnoria.ldstools.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

public final class IndividualThumbnailWithNameView_MembersInjector
    implements MembersInjector<IndividualThumbnailWithNameView> {
  private final Provider<StringUtil> stringUtilProvider;

  public IndividualThumbnailWithNameView_MembersInjector(Provider<StringUtil> stringUtilProvider) {
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<IndividualThumbnailWithNameView> create(
      Provider<StringUtil> stringUtilProvider) {
    return new IndividualThumbnailWithNameView_MembersInjector(stringUtilProvider);
  }

  @Override
  public void injectMembers(IndividualThumbnailWithNameView instance) {
    injectStringUtil(instance, stringUtilProvider.get());
  }

  public static void injectStringUtil(
      IndividualThumbnailWithNameView instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
