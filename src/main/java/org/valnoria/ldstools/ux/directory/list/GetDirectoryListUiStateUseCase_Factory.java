/*
 * Creates GetDirectoryListUiStateUseCase instances for Dagger from twelve providers. These cover
 * the directory, email and unit repositories, the three bottom sheet use cases whose factories
 * appear alongside this one, two image request builder use cases, analytics, a user guide data
 * source, DateUtil and the Application. The constructor and create only store the providers. Each
 * get call resolves all twelve in a fixed order and passes them by position to newInstance, which
 * calls the use case constructor. The resulting use case is the first dependency that
 * DirectoryListViewModel_Factory supplies to the view model.
 */
package org.valnoria.ldstools.ux.directory.list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.datastore.UserGuideDataSource;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class GetDirectoryListUiStateUseCase_Factory implements Factory<GetDirectoryListUiStateUseCase> {
  /**
   * This is the same DirectoryRepository type that the sort and filter bottom sheet use case
   * factories receive. Whether they all get one shared instance depends on how the provider's
   * binding is scoped.
   */
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  /**
   * The three bottom sheet use case providers are resolved once per get call. Each new
   * GetDirectoryListUiStateUseCase receives the instances these providers return at that moment.
   */
  private final Provider<DirectorySortBottomSheetUseCase> directorySortBottomSheetUseCaseProvider;

  private final Provider<DirectoryFilterBottomSheetUseCase> directoryFilterBottomSheetUseCaseProvider;

  private final Provider<DisplayOptionsBottomSheetUseCase> displayOptionsBottomSheetUseCaseProvider;

  /**
   * The two image request builder use cases come from the member domain package and are passed to
   * the constructor unchanged.
   */
  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private final Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserGuideDataSource> userGuideDataSourceProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * This is the Android Application. It is the only platform type among the twelve dependencies,
   * and it is passed in alongside the repositories.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  /**
   * The constructor only stores the providers. No dependency is resolved until get runs, so
   * building the factory does no lookups.
   */
  public GetDirectoryListUiStateUseCase_Factory(
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<DirectorySortBottomSheetUseCase> directorySortBottomSheetUseCaseProvider,
      Provider<DirectoryFilterBottomSheetUseCase> directoryFilterBottomSheetUseCaseProvider,
      Provider<DisplayOptionsBottomSheetUseCase> displayOptionsBottomSheetUseCaseProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserGuideDataSource> userGuideDataSourceProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.directorySortBottomSheetUseCaseProvider = directorySortBottomSheetUseCaseProvider;
    this.directoryFilterBottomSheetUseCaseProvider = directoryFilterBottomSheetUseCaseProvider;
    this.displayOptionsBottomSheetUseCaseProvider = displayOptionsBottomSheetUseCaseProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.getReturnedMissionaryImageRequestBuilderUseCaseProvider = getReturnedMissionaryImageRequestBuilderUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.userGuideDataSourceProvider = userGuideDataSourceProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public GetDirectoryListUiStateUseCase get() {
    // Providers are resolved left to right in constructor parameter order, from the directory
    // repository to the unit repository. Any exception a provider throws stops construction and
    // propagates out of get.
    return newInstance(directoryRepositoryProvider.get(), emailRepositoryProvider.get(), directorySortBottomSheetUseCaseProvider.get(), directoryFilterBottomSheetUseCaseProvider.get(), displayOptionsBottomSheetUseCaseProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get(), getReturnedMissionaryImageRequestBuilderUseCaseProvider.get(), analyticsProvider.get(), userGuideDataSourceProvider.get(), dateUtilProvider.get(), applicationProvider.get(), unitRepositoryProvider.get());
  }

  /**
   * The arguments follow the same twelve-slot order as the constructor and newInstance. All twelve
   * provider types are distinct, so putting two arguments in the wrong order would be a type error
   * rather than a silent swap.
   */
  public static GetDirectoryListUiStateUseCase_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<DirectorySortBottomSheetUseCase> directorySortBottomSheetUseCaseProvider,
      Provider<DirectoryFilterBottomSheetUseCase> directoryFilterBottomSheetUseCaseProvider,
      Provider<DisplayOptionsBottomSheetUseCase> displayOptionsBottomSheetUseCaseProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserGuideDataSource> userGuideDataSourceProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new GetDirectoryListUiStateUseCase_Factory(directoryRepositoryProvider, emailRepositoryProvider, directorySortBottomSheetUseCaseProvider, directoryFilterBottomSheetUseCaseProvider, displayOptionsBottomSheetUseCaseProvider, getIndividualProfileImageRequestBuilderUseCaseProvider, getReturnedMissionaryImageRequestBuilderUseCaseProvider, analyticsProvider, userGuideDataSourceProvider, dateUtilProvider, applicationProvider, unitRepositoryProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, bypassing the
   * providers. get delegates here, so both paths share one constructor call.
   */
  public static GetDirectoryListUiStateUseCase newInstance(
      DirectoryRepository directoryRepository, EmailRepository emailRepository,
      DirectorySortBottomSheetUseCase directorySortBottomSheetUseCase,
      DirectoryFilterBottomSheetUseCase directoryFilterBottomSheetUseCase,
      DisplayOptionsBottomSheetUseCase displayOptionsBottomSheetUseCase,
      GetIndividualProfileImageRequestBuilderUseCase getIndividualProfileImageRequestBuilderUseCase,
      GetReturnedMissionaryImageRequestBuilderUseCase getReturnedMissionaryImageRequestBuilderUseCase,
      Analytics analytics, UserGuideDataSource userGuideDataSource, DateUtil dateUtil,
      Application application, UnitRepository unitRepository) {
    // The twelve arguments are passed straight through in the order the use case constructor
    // declares them.
    return new GetDirectoryListUiStateUseCase(directoryRepository, emailRepository, directorySortBottomSheetUseCase, directoryFilterBottomSheetUseCase, displayOptionsBottomSheetUseCase, getIndividualProfileImageRequestBuilderUseCase, getReturnedMissionaryImageRequestBuilderUseCase, analytics, userGuideDataSource, dateUtil, application, unitRepository);
  }
}
