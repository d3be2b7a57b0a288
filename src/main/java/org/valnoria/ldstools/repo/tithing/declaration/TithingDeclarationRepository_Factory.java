/*
 * Builds a TithingDeclarationRepository from ten dependency providers. They are the finance,
 * member and feature database wrappers, the tithing declaration service, the proxy-header use
 * case, ToolsConfig, the finance preference source, the scope behind appScopeProvider, the
 * dispatcher behind ioDispatcherProvider and a TithingDeclarationWorkScheduler. The constructor
 * stores them without resolving anything. get() calls each provider exactly once, in
 * repository-constructor order, and then builds a new repository, so every call returns a distinct
 * instance. TithingDeclarationWorker_Factory in the tithing work package requests this repository
 * through a provider each time it builds a worker.
 */
package org.valnoria.ldstools.repo.tithing.declaration;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valroro.membertools.shared.service.tithingdeclaration.TithingDeclarationService;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.datastore.FinancePreferenceDataSource;
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase;
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper;
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.repo.tithing.work.TithingDeclarationWorkScheduler;

public final class TithingDeclarationRepository_Factory implements Provider {
    /**
     * These ten raw Provider fields are named after the dependency they yield, and their
     * alphabetical order here differs from the constructor's parameter order.
     */
    private javax.inject.Provider appScopeProvider;
    private javax.inject.Provider featureDatabaseWrapperProvider;
    private javax.inject.Provider financeDatabaseWrapperProvider;
    private javax.inject.Provider financePreferenceDataSourceProvider;
    private javax.inject.Provider getProxyHeaderUseCaseProvider;
    private javax.inject.Provider ioDispatcherProvider;
    private javax.inject.Provider memberDatabaseWrapperProvider;
    private javax.inject.Provider tithingDeclarationServiceProvider;
    private javax.inject.Provider tithingDeclarationWorkSchedulerProvider;
    private javax.inject.Provider toolsConfigProvider;

    /**
     * Parameters are positional and all typed as raw Provider. The three database-wrapper
     * providers come first, in finance, member, feature order, and swapping any two still compiles
     * but throws ClassCastException in get().
     */
    public TithingDeclarationRepository_Factory(javax.inject.Provider financeDatabaseWrapperProvider, javax.inject.Provider memberDatabaseWrapperProvider, javax.inject.Provider featureDatabaseWrapperProvider, javax.inject.Provider tithingDeclarationServiceProvider, javax.inject.Provider getProxyHeaderUseCaseProvider, javax.inject.Provider toolsConfigProvider, javax.inject.Provider financePreferenceDataSourceProvider, javax.inject.Provider appScopeProvider, javax.inject.Provider ioDispatcherProvider, javax.inject.Provider tithingDeclarationWorkSchedulerProvider) {
        this.financeDatabaseWrapperProvider = financeDatabaseWrapperProvider;
        this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
        this.featureDatabaseWrapperProvider = featureDatabaseWrapperProvider;
        this.tithingDeclarationServiceProvider = tithingDeclarationServiceProvider;
        this.getProxyHeaderUseCaseProvider = getProxyHeaderUseCaseProvider;
        this.toolsConfigProvider = toolsConfigProvider;
        this.financePreferenceDataSourceProvider = financePreferenceDataSourceProvider;
        this.appScopeProvider = appScopeProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.tithingDeclarationWorkSchedulerProvider = tithingDeclarationWorkSchedulerProvider;
    }

    @Override
    public final Object get() {
        FinanceDatabaseWrapper financeDatabaseWrapper = (FinanceDatabaseWrapper) this.financeDatabaseWrapperProvider.get();
        MemberDatabaseWrapper memberDatabaseWrapper = (MemberDatabaseWrapper) this.memberDatabaseWrapperProvider.get();
        FeatureDatabaseWrapper featureDatabaseWrapper = (FeatureDatabaseWrapper) this.featureDatabaseWrapperProvider.get();
        TithingDeclarationService tithingDeclarationService = (TithingDeclarationService) this.tithingDeclarationServiceProvider.get();
        GetProxyHeaderUseCase getProxyHeaderUseCase = (GetProxyHeaderUseCase) this.getProxyHeaderUseCaseProvider.get();
        ToolsConfig toolsConfig = (ToolsConfig) this.toolsConfigProvider.get();
        FinancePreferenceDataSource financePreferenceDataSource = (FinancePreferenceDataSource) this.financePreferenceDataSourceProvider.get();
        // The coroutine scope and the dispatcher come from separate providers. A provider that
        // hands back the other kind fails its cast here instead of being silently accepted.
        CoroutineScope coroutineScope = (CoroutineScope) this.appScopeProvider.get();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.ioDispatcherProvider.get();
        // The work scheduler is resolved last, after every other dependency, and becomes the final
        // constructor argument.
        TithingDeclarationWorkScheduler tithingDeclarationWorkScheduler = (TithingDeclarationWorkScheduler) this.tithingDeclarationWorkSchedulerProvider.get();
        // The argument order must mirror the TithingDeclarationRepository constructor. Because
        // each local has its own declared type, a swap here is a compile error rather than the
        // runtime cast failure a misordered factory constructor causes.
        return new TithingDeclarationRepository(financeDatabaseWrapper, memberDatabaseWrapper, featureDatabaseWrapper, tithingDeclarationService,
                getProxyHeaderUseCase, toolsConfig, financePreferenceDataSource, coroutineScope, coroutineDispatcher, tithingDeclarationWorkScheduler);
    }
}
