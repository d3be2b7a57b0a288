/*
 * Builds a GetPriesthoodAuthorityUiStateUseCase on demand from six injected providers. The
 * constructor stores one provider per dependency. Each get() call pulls a value from every
 * provider in a fixed order, casts it to the expected type and passes all six to the use case
 * constructor. No instance is kept, so every get() yields a new use case, while each dependency is
 * whatever its own provider returns.
 */
package org.valnoria.ldstools.ux.priesthoodauthority;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.context.ContentResolverUtil;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.repo.priesthoodauthority.PriesthoodAuthorityRepository;
import org.valnoria.mobile.network.NetworkUtil;

public final class GetPriesthoodAuthorityUiStateUseCase_Factory implements Provider {
  /**
   * The six provider fields are raw javax.inject providers, set once in the constructor and only
   * read afterwards. Their order matches the parameter order of the use case constructor.
   */
  private javax.inject.Provider priesthoodAuthorityRepositoryProvider;

  private javax.inject.Provider individualRepositoryProvider;

  private javax.inject.Provider dateUtilProvider;

  private javax.inject.Provider networkUtilProvider;

  private javax.inject.Provider contentResolverUtilProvider;

  private javax.inject.Provider externalIntentsProvider;

  public GetPriesthoodAuthorityUiStateUseCase_Factory(javax.inject.Provider priesthoodAuthorityRepositoryProvider,
      javax.inject.Provider individualRepositoryProvider,
      javax.inject.Provider dateUtilProvider,
      javax.inject.Provider networkUtilProvider,
      javax.inject.Provider contentResolverUtilProvider,
      javax.inject.Provider externalIntentsProvider) {
    this.priesthoodAuthorityRepositoryProvider = priesthoodAuthorityRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.contentResolverUtilProvider = contentResolverUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public final Object get() {
    // Each cast throws ClassCastException if a provider hands back an object of another type, so
    // every provider must be wired to the matching dependency.
    PriesthoodAuthorityRepository priesthoodAuthorityRepository = (PriesthoodAuthorityRepository) priesthoodAuthorityRepositoryProvider.get();
    IndividualRepository individualRepository = (IndividualRepository) individualRepositoryProvider.get();
    DateUtil dateUtil = (DateUtil) dateUtilProvider.get();
    NetworkUtil networkUtil = (NetworkUtil) networkUtilProvider.get();
    ContentResolverUtil contentResolverUtil = (ContentResolverUtil) contentResolverUtilProvider.get();
    ExternalIntents externalIntents = (ExternalIntents) externalIntentsProvider.get();
    return new GetPriesthoodAuthorityUiStateUseCase(priesthoodAuthorityRepository, individualRepository, dateUtil, networkUtil, contentResolverUtil, externalIntents);
  }
}
