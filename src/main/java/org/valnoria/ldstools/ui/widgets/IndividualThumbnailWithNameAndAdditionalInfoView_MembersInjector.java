/*
 * Supplies the single dependency of the additional-info view, a StringUtil. Each injectMembers
 * call takes one from the provider and stores it through the base view's static setter, so both
 * view types fill the same inherited field in the same way.
 */
package org.valnoria.ldstools.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.StringUtil;

public final class IndividualThumbnailWithNameAndAdditionalInfoView_MembersInjector
    implements MembersInjector<IndividualThumbnailWithNameAndAdditionalInfoView> {
  private final Provider<StringUtil> stringUtilProvider;

  public IndividualThumbnailWithNameAndAdditionalInfoView_MembersInjector(
      Provider<StringUtil> stringUtilProvider) {
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<IndividualThumbnailWithNameAndAdditionalInfoView> create(
      Provider<StringUtil> stringUtilProvider) {
    return new IndividualThumbnailWithNameAndAdditionalInfoView_MembersInjector(
        stringUtilProvider);
  }

  @Override
  public void injectMembers(IndividualThumbnailWithNameAndAdditionalInfoView instance) {
    // This class adds no field of its own to inject, only the inherited one.
    IndividualThumbnailWithNameView_MembersInjector.injectStringUtil(
        instance, stringUtilProvider.get());
  }
}
