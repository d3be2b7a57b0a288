/*
 * Injects a TempleScheduleAdapter's date helper and phone number helper from two Dagger providers.
 * injectMembers takes one value from each provider per call and assigns it, with the date helper
 * first.
 */
package org.valnoria.ldstools.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

@SuppressWarnings("ALL")
public final class TempleScheduleAdapter_MembersInjector implements MembersInjector<TempleScheduleAdapter> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public TempleScheduleAdapter_MembersInjector(Provider<DateUtil> dateUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {  
    this.dateUtilProvider = dateUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<TempleScheduleAdapter> create(Provider<DateUtil> dateUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {  
      return new TempleScheduleAdapter_MembersInjector(dateUtilProvider, phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(TempleScheduleAdapter instance) {  
    // If this provider throws in get(), injection stops here and the phone number helper is left
    // unset.
    injectDateUtil(instance, dateUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  public static void injectDateUtil(TempleScheduleAdapter instance, DateUtil dateUtil) {
    // Writes straight into the adapter's field, which therefore cannot be private.
    instance.dateUtil = dateUtil;
  }

  public static void injectPhoneNumberUtil(TempleScheduleAdapter instance, PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

}
