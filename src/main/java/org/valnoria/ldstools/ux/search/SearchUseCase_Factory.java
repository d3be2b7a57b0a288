/*
 * Creates SearchUseCase objects for Dagger from twelve stored providers. They cover the directory,
 * individual, organization, temple and home repositories, two image request builder use cases,
 * device preferences, the Application, ToolsConfig, ExternalIntents and HomeScreenPalette. Nothing
 * is resolved when the factory is built. Each get() resolves all twelve providers and passes the
 * results to newInstance, which calls the SearchUseCase constructor. create() is a static alias
 * for the constructor. The same parameter order runs through the fields, the constructor,
 * create(), get() and newInstance(), so a new dependency must go at the same position in all of
 * them.
 */
package org.valnoria.ldstools.ux.search;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.home.HomeRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;
import org.valnoria.ldstools.ui.theme.HomeScreenPalette;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  /**
   * Each field keeps a provider rather than a value. Whether get() receives a new or a shared
   * instance depends on that provider's binding, not on this factory.
   */
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private final Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider;

  private final Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  /**
   * Application is the Android process-wide application object, giving the use case a context that
   * is not tied to any single screen.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<HomeScreenPalette> homeScreenPaletteProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * creation of any dependency.
   */
  public SearchUseCase_Factory(Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<Application> applicationProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomeScreenPalette> homeScreenPaletteProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.getReturnedMissionaryImageRequestBuilderUseCaseProvider = getReturnedMissionaryImageRequestBuilderUseCaseProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homeScreenPaletteProvider = homeScreenPaletteProvider;
  }

  @Override
  public SearchUseCase get() {
    // Java evaluates these twelve arguments left to right, so the providers are called in field
    // order, from the directory repository to the palette. If one throws, the later providers are
    // not called and no SearchUseCase is built.
    return newInstance(directoryRepositoryProvider.get(), individualRepositoryProvider.get(), organizationRepositoryProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get(), getReturnedMissionaryImageRequestBuilderUseCaseProvider.get(), devicePreferenceDataSourceProvider.get(), applicationProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get(), templeRepositoryProvider.get(), homeRepositoryProvider.get(), homeScreenPaletteProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with these arguments in this order.
   */
  public static SearchUseCase_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      Provider<Application> applicationProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomeScreenPalette> homeScreenPaletteProvider) {
    return new SearchUseCase_Factory(directoryRepositoryProvider, individualRepositoryProvider, organizationRepositoryProvider, getIndividualProfileImageRequestBuilderUseCaseProvider, getReturnedMissionaryImageRequestBuilderUseCaseProvider, devicePreferenceDataSourceProvider, applicationProvider, toolsConfigProvider, externalIntentsProvider, templeRepositoryProvider, homeRepositoryProvider, homeScreenPaletteProvider);
  }

  /**
   * A static entry that skips the providers, so callers holding ready values can build a
   * SearchUseCase directly; get() also goes through here.
   */
  public static SearchUseCase newInstance(DirectoryRepository directoryRepository,
      IndividualRepository individualRepository, OrganizationRepository organizationRepository,
      GetIndividualProfileImageRequestBuilderUseCase getIndividualProfileImageRequestBuilderUseCase,
      GetReturnedMissionaryImageRequestBuilderUseCase getReturnedMissionaryImageRequestBuilderUseCase,
      DevicePreferenceDataSource devicePreferenceDataSource, Application application,
      ToolsConfig toolsConfig, ExternalIntents externalIntents, TempleRepository templeRepository,
      HomeRepository homeRepository, HomeScreenPalette homeScreenPalette) {
    // All twelve parameter types differ, so swapping two arguments in this call fails to compile
    // instead of producing a miswired use case.
    return new SearchUseCase(directoryRepository, individualRepository, organizationRepository, getIndividualProfileImageRequestBuilderUseCase, getReturnedMissionaryImageRequestBuilderUseCase, devicePreferenceDataSource, application, toolsConfig, externalIntents, templeRepository, homeRepository, homeScreenPalette);
  }
}
