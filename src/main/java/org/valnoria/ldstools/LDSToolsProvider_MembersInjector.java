/*
 * Sets the individualManager field of an LDSToolsProvider object that already exists, using the
 * value from a Dagger provider. injectMembers fetches that value once per call and passes it to
 * the static setter, which writes the field directly.
 */
package org.valnoria.ldstools;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.individual.IndividualManager;

public final class LDSToolsProvider_MembersInjector implements MembersInjector<LDSToolsProvider> {
  private final Provider<IndividualManager> individualManagerProvider;

  public LDSToolsProvider_MembersInjector(Provider<IndividualManager> individualManagerProvider) {
    this.individualManagerProvider = individualManagerProvider;
  }

  public static MembersInjector<LDSToolsProvider> create(
      Provider<IndividualManager> individualManagerProvider) {
    return new LDSToolsProvider_MembersInjector(individualManagerProvider);
  }

  @Override
  public void injectMembers(LDSToolsProvider instance) {
    injectIndividualManager(instance, individualManagerProvider.get());
  }

  /**
   * Can be called alone to set the field without a provider, and it assigns whatever is passed,
   * null included.
   */
  public static void injectIndividualManager(LDSToolsProvider instance, IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }
}
