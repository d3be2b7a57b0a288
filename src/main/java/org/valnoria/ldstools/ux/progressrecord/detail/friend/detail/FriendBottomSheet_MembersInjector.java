/*
 * Fills three utility fields on an existing FriendBottomSheet from providers supplied at
 * construction. On each call, injectMembers resolves every provider once. It routes each value
 * through a static setter that writes the field directly, so those fields cannot be private and
 * must be visible within the package.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class FriendBottomSheet_MembersInjector implements MembersInjector<FriendBottomSheet> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  public FriendBottomSheet_MembersInjector(Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<AddressUtil> addressUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
  }

  public static MembersInjector<FriendBottomSheet> create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<AddressUtil> addressUtilProvider) {
    return new FriendBottomSheet_MembersInjector(phoneNumberUtilProvider, emailUtilProvider, addressUtilProvider);
  }

  @Override
  public void injectMembers(FriendBottomSheet instance) {
    // Each injectMembers call draws fresh values from the providers, and running injection twice
    // overwrites the fields rather than merging them.
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
  }

  /**
   * Being static, each setter needs no injector instance and can assign its one field on its own.
   */
  public static void injectPhoneNumberUtil(FriendBottomSheet instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(FriendBottomSheet instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectAddressUtil(FriendBottomSheet instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }
}
