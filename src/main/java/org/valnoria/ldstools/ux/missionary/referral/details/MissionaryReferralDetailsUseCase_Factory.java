/*
 * Creates MissionaryReferralDetailsUseCase objects from six providers: network, phone-number,
 * email and date utilities, external intents, and the missionary repository. The constructor only
 * stores the providers, so no dependency is resolved until get() runs. get() asks every provider
 * for a value and forwards them through newInstance to the use-case constructor. The parameter
 * order is the same at each step.
 */
package org.valnoria.ldstools.ux.missionary.referral.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class MissionaryReferralDetailsUseCase_Factory implements Factory<MissionaryReferralDetailsUseCase> {
  /**
   * There is one provider for each constructor argument. The field order follows the use-case
   * constructor's parameter order.
   */
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  /**
   * Only stores references. A provider that fails is not noticed here; it shows up later, when
   * get() calls it.
   */
  public MissionaryReferralDetailsUseCase_Factory(Provider<NetworkUtil> networkUtilProvider,
      Provider<PhoneNumberUtil> phoneUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<DateUtil> dateUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider) {
    this.networkUtilProvider = networkUtilProvider;
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
  }

  /**
   * Resolves all six dependencies on each call and returns a new use case. Providers are called
   * left to right, so if one throws, the ones after it are never called and no use case is built.
   */
  @Override
  public MissionaryReferralDetailsUseCase get() {
    return newInstance(networkUtilProvider.get(), phoneUtilProvider.get(), emailUtilProvider.get(), dateUtilProvider.get(), externalIntentsProvider.get(), missionaryRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order.
   */
  public static MissionaryReferralDetailsUseCase_Factory create(
      Provider<NetworkUtil> networkUtilProvider, Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider) {
    return new MissionaryReferralDetailsUseCase_Factory(networkUtilProvider, phoneUtilProvider, emailUtilProvider, dateUtilProvider, externalIntentsProvider, missionaryRepositoryProvider);
  }

  /**
   * Builds the use case from values the caller already holds, without touching any provider. get()
   * also goes through this method, so construction stays in one place.
   */
  public static MissionaryReferralDetailsUseCase newInstance(NetworkUtil networkUtil,
      PhoneNumberUtil phoneUtil, EmailUtil emailUtil, DateUtil dateUtil,
      ExternalIntents externalIntents, MissionaryRepository missionaryRepository) {
    return new MissionaryReferralDetailsUseCase(networkUtil, phoneUtil, emailUtil, dateUtil, externalIntents, missionaryRepository);
  }
}
