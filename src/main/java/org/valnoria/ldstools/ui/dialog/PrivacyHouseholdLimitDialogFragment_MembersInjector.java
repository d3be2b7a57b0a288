/*
 * Sets the EditProfileUtil field of a PrivacyHouseholdLimitDialogFragment from a Provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectEditProfileUtil, which can also be called directly to assign a given instance.
 */
package org.valnoria.ldstools.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.EditProfileUtil;

public final class PrivacyHouseholdLimitDialogFragment_MembersInjector
    implements MembersInjector<PrivacyHouseholdLimitDialogFragment> {
  /**
   * Queried anew on every injectMembers call rather than once at construction.
   */
  private final Provider<EditProfileUtil> editProfileUtilProvider;

  public PrivacyHouseholdLimitDialogFragment_MembersInjector(
      Provider<EditProfileUtil> editProfileUtilProvider) {
    this.editProfileUtilProvider = editProfileUtilProvider;
  }

  public static MembersInjector<PrivacyHouseholdLimitDialogFragment> create(
      Provider<EditProfileUtil> editProfileUtilProvider) {
    return new PrivacyHouseholdLimitDialogFragment_MembersInjector(editProfileUtilProvider);
  }

  @Override
  public void injectMembers(PrivacyHouseholdLimitDialogFragment instance) {
    injectEditProfileUtil(instance, editProfileUtilProvider.get());
  }

  public static void injectEditProfileUtil(
      PrivacyHouseholdLimitDialogFragment instance, EditProfileUtil editProfileUtil) {
    // Direct field write, so the target field must stay non-private and in this package.
    instance.editProfileUtil = editProfileUtil;
  }

}
