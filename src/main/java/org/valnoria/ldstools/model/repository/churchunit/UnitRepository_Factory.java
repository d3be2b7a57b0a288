/*
 * Produces UnitRepository objects for Dagger. The repository draws on member storage, a remote
 * tools source, feature settings, finance and user preferences, a local sync source and an I/O
 * dispatcher. Seven providers are stored at construction, and each get() resolves all of them in
 * order and passes the results by position through newInstance to the UnitRepository constructor.
 * Nothing is cached here, so every get() returns a new repository, and create() is just a static
 * route to the constructor.
 */
package org.valnoria.ldstools.model.repository.churchunit;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.db.sync.SyncLocalSource;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource;

/**
 * These warning suppressions apply to the whole class and do not change what it does.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnitRepository_Factory implements Factory<UnitRepository> {
  // Every dependency is held as a provider, so the factory can be built before any of these
  // objects exist.
  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  // The remote tools source is the second constructor argument and is resolved right after the
  // member database wrapper.
  private final Provider<ToolsRemoteSource> toolsRemoteSourceProvider;

  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<FinancePreferenceDataSource> financePreferenceDataSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<SyncLocalSource> syncLocalSourceProvider;

  // The dispatcher is passed on as is and comes last in every argument list.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The constructor only stores the seven references. A null provider goes unnoticed until get()
  // calls it, at which point it throws a NullPointerException.
  public UnitRepository_Factory(Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<ToolsRemoteSource> toolsRemoteSourceProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<FinancePreferenceDataSource> financePreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<SyncLocalSource> syncLocalSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.toolsRemoteSourceProvider = toolsRemoteSourceProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.financePreferenceDataSourceProvider = financePreferenceDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.syncLocalSourceProvider = syncLocalSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UnitRepository get() {
    // Java evaluates the arguments left to right, so the member database wrapper provider runs
    // first and the dispatcher provider last. If any provider throws, the ones after it are
    // skipped and no repository is built.
    return newInstance(memberDatabaseWrapperProvider.get(), toolsRemoteSourceProvider.get(), featureRepositoryProvider.get(), financePreferenceDataSourceProvider.get(), userPreferenceDataSourceProvider.get(), syncLocalSourceProvider.get(), ioDispatcherProvider.get());
  }

  // Equivalent to calling the public constructor. All seven provider types are distinct, so a
  // misordered argument list fails at compile time.
  public static UnitRepository_Factory create(
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<ToolsRemoteSource> toolsRemoteSourceProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<FinancePreferenceDataSource> financePreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<SyncLocalSource> syncLocalSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UnitRepository_Factory(memberDatabaseWrapperProvider, toolsRemoteSourceProvider, featureRepositoryProvider, financePreferenceDataSourceProvider, userPreferenceDataSourceProvider, syncLocalSourceProvider, ioDispatcherProvider);
  }

  // Builds the repository straight from resolved dependencies without touching providers, and
  // get() delegates here so the constructor is called from one place.
  public static UnitRepository newInstance(MemberDatabaseWrapper memberDatabaseWrapper,
      ToolsRemoteSource toolsRemoteSource, FeatureRepository featureRepository,
      FinancePreferenceDataSource financePreferenceDataSource,
      UserPreferenceDataSource userPreferenceDataSource, SyncLocalSource syncLocalSource,
      CoroutineDispatcher ioDispatcher) {
    return new UnitRepository(memberDatabaseWrapper, toolsRemoteSource, featureRepository, financePreferenceDataSource, userPreferenceDataSource, syncLocalSource, ioDispatcher);
  }
}
