/*
 * Builds GetCustomListViewUiStateUseCase objects for Dagger from three providers: analytics, a
 * list repository and an individual repository. The providers are held until get resolves them and
 * passes the results to newInstance.
 */
package org.valnoria.ldstools.ux.customlist.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;

public final class GetCustomListViewUiStateUseCase_Factory implements Factory<GetCustomListViewUiStateUseCase> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  public GetCustomListViewUiStateUseCase_Factory(Provider<Analytics> analyticsProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
  }

  @Override
  public GetCustomListViewUiStateUseCase get() {
    // Each call queries all three providers again, so a new use case is built every time; whether
    // its dependencies are shared depends on the providers' scoping. The argument order follows
    // the constructor, with analytics first.
    return newInstance(analyticsProvider.get(), listRepositoryProvider.get(), individualRepositoryProvider.get());
  }

  /**
   * Static wiring entry point; it stores the providers without resolving any of them.
   */
  public static GetCustomListViewUiStateUseCase_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ListRepository> listRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    return new GetCustomListViewUiStateUseCase_Factory(analyticsProvider, listRepositoryProvider, individualRepositoryProvider);
  }

  /**
   * Constructs the use case from resolved values; get delegates here, keeping a single call site
   * for the constructor.
   */
  public static GetCustomListViewUiStateUseCase newInstance(Analytics analytics,
      ListRepository listRepository, IndividualRepository individualRepository) {
    return new GetCustomListViewUiStateUseCase(analytics, listRepository, individualRepository);
  }
}
