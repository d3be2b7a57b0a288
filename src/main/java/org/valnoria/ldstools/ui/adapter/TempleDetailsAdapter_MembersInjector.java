/*
 * Supplies a TempleDetailsAdapter with five helpers, for temple recommends, phone numbers, email,
 * addresses and dates, through Dagger providers. The constructor or create keeps one provider for
 * each helper. injectMembers then calls get() once on every provider and stores the results in the
 * adapter's fields, in the declared order. Each static inject method sets exactly one field and
 * can be called on its own.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;

@SuppressWarnings("ALL")
public final class TempleDetailsAdapter_MembersInjector implements MembersInjector<TempleDetailsAdapter> {
  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public TempleDetailsAdapter_MembersInjector(Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider, Provider<AddressUtil> addressUtilProvider, Provider<DateUtil> dateUtilProvider) {  
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  public static MembersInjector<TempleDetailsAdapter> create(Provider<TempleRecommendUtil> templeRecommendUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider, Provider<AddressUtil> addressUtilProvider, Provider<DateUtil> dateUtilProvider) {  
      return new TempleDetailsAdapter_MembersInjector(templeRecommendUtilProvider, phoneNumberUtilProvider, emailUtilProvider, addressUtilProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(TempleDetailsAdapter instance) {  
    // Every injectMembers call asks each provider again, so injecting the same adapter twice may
    // replace its helpers with other objects, depending on how the bindings are scoped.
    injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  public static void injectTempleRecommendUtil(TempleDetailsAdapter instance, TempleRecommendUtil templeRecommendUtil) {
    // Direct field assignment requires the adapter's fields to remain non-private and in this
    // package; renaming one of those fields means changing the matching method here.
    instance.templeRecommendUtil = templeRecommendUtil;
  }

  public static void injectPhoneNumberUtil(TempleDetailsAdapter instance, PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(TempleDetailsAdapter instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectAddressUtil(TempleDetailsAdapter instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }

  public static void injectDateUtil(TempleDetailsAdapter instance, DateUtil dateUtil) {
    // This is the last of the five assignments. A new dependency on the adapter needs its own
    // provider field, its own constructor and create parameter, and its own line in injectMembers.
    instance.dateUtil = dateUtil;
  }

}
