/*
 * Creates TempleScheduleUseCase objects for Dagger from three dependencies: a TempleRepository, a
 * PhoneNumberUtil and a DateUtil. The constructor and create only store the providers. Nothing is
 * resolved until get, which fetches all three and hands them to newInstance.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class TempleScheduleUseCase_Factory implements Factory<TempleScheduleUseCase> {
  /**
   * Each provider is kept for the factory's lifetime and is queried again on every get call.
   */
  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public TempleScheduleUseCase_Factory(Provider<TempleRepository> templeRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<DateUtil> dateUtilProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public TempleScheduleUseCase get() {
    // Providers are read in constructor-parameter order. Every call builds a new use case, and
    // only the dependencies can be shared, depending on what each provider returns.
    return newInstance(templeRepositoryProvider.get(), phoneNumberUtilProvider.get(), dateUtilProvider.get());
  }

  public static TempleScheduleUseCase_Factory create(
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<DateUtil> dateUtilProvider) {
    return new TempleScheduleUseCase_Factory(templeRepositoryProvider, phoneNumberUtilProvider, dateUtilProvider);
  }

  /**
   * The argument order here must match the TempleScheduleUseCase constructor: repository, phone
   * utility, date utility.
   */
  public static TempleScheduleUseCase newInstance(TempleRepository templeRepository,
      PhoneNumberUtil phoneNumberUtil, DateUtil dateUtil) {
    return new TempleScheduleUseCase(templeRepository, phoneNumberUtil, dateUtil);
  }
}
