/*
 * Builds ReferralLocationUseCase objects from a PlayServicesUtil and a MapsRepository. The two
 * providers are stored at construction and queried on every get, which passes both results to a
 * new use case.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.util.PlayServicesUtil;

public final class ReferralLocationUseCase_Factory implements Factory<ReferralLocationUseCase> {
  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<MapsRepository> mapsRepositoryProvider;

  public ReferralLocationUseCase_Factory(Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<MapsRepository> mapsRepositoryProvider) {
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.mapsRepositoryProvider = mapsRepositoryProvider;
  }

  @Override
  public ReferralLocationUseCase get() {
    // Both providers are read in constructor order, PlayServicesUtil first, and no instance is
    // cached here.
    return newInstance(playServicesUtilProvider.get(), mapsRepositoryProvider.get());
  }

  /**
   * Static wiring entry point that only wraps the two providers.
   */
  public static ReferralLocationUseCase_Factory create(
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<MapsRepository> mapsRepositoryProvider) {
    return new ReferralLocationUseCase_Factory(playServicesUtilProvider, mapsRepositoryProvider);
  }

  /**
   * Direct construction from resolved instances, shared with get so both paths build the use case
   * identically.
   */
  public static ReferralLocationUseCase newInstance(PlayServicesUtil playServicesUtil,
      MapsRepository mapsRepository) {
    return new ReferralLocationUseCase(playServicesUtil, mapsRepository);
  }
}
