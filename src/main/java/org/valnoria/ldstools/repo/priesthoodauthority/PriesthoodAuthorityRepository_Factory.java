/*
 * Assembles a PriesthoodAuthorityRepository from seven dependency providers: the member database
 * wrapper, the priesthood authority service, a FileUtil2, the proxy-header use case, the device
 * and user preference sources, and the coroutine scope behind appScopeProvider. The constructor
 * only stores the providers, and nothing is resolved until get() runs. get() pulls each dependency
 * once, in repository-constructor order, and passes them straight to a new repository. Every get()
 * call therefore yields a separate repository instance. Whether the dependencies themselves are
 * shared between calls depends on the providers passed in.
 */
package org.valnoria.ldstools.repo.priesthoodauthority;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valroro.membertools.shared.service.priesthoodauthority.PriesthoodAuthorityService;
import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;

public final class PriesthoodAuthorityRepository_Factory implements Provider {
    /**
     * Fields are listed alphabetically, but the constructor takes its arguments in the
     * repository's parameter order, so match them by name rather than by position when editing.
     */
    private javax.inject.Provider appScopeProvider;
    private javax.inject.Provider devicePreferenceDataSourceProvider;
    private javax.inject.Provider fileUtilProvider;
    private javax.inject.Provider getProxyHeaderUseCaseProvider;
    private javax.inject.Provider memberDatabaseWrapperProvider;
    private javax.inject.Provider priesthoodAuthorityServiceProvider;
    private javax.inject.Provider userPreferenceDataSourceProvider;

    /**
     * All seven parameters share the raw Provider type, so the compiler cannot catch two arguments
     * passed in the wrong order. A mix-up only surfaces as a ClassCastException when get() casts
     * the result.
     */
    public PriesthoodAuthorityRepository_Factory(javax.inject.Provider memberDatabaseWrapperProvider, javax.inject.Provider priesthoodAuthorityServiceProvider, javax.inject.Provider fileUtilProvider, javax.inject.Provider getProxyHeaderUseCaseProvider, javax.inject.Provider devicePreferenceDataSourceProvider, javax.inject.Provider userPreferenceDataSourceProvider, javax.inject.Provider appScopeProvider) {
        this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
        this.priesthoodAuthorityServiceProvider = priesthoodAuthorityServiceProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.getProxyHeaderUseCaseProvider = getProxyHeaderUseCaseProvider;
        this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
        this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
        this.appScopeProvider = appScopeProvider;
    }

    @Override
    public final Object get() {
        // Each cast assumes the matching provider yields exactly that type. A provider returning
        // anything else throws ClassCastException here, before any later provider is called or a
        // repository is built.
        MemberDatabaseWrapper memberDatabaseWrapper = (MemberDatabaseWrapper) this.memberDatabaseWrapperProvider.get();
        PriesthoodAuthorityService priesthoodAuthorityService = (PriesthoodAuthorityService) this.priesthoodAuthorityServiceProvider.get();
        FileUtil2 fileUtil2 = (FileUtil2) this.fileUtilProvider.get();
        GetProxyHeaderUseCase getProxyHeaderUseCase = (GetProxyHeaderUseCase) this.getProxyHeaderUseCaseProvider.get();
        DevicePreferenceDataSource devicePreferenceDataSource = (DevicePreferenceDataSource) this.devicePreferenceDataSourceProvider.get();
        UserPreferenceDataSource userPreferenceDataSource = (UserPreferenceDataSource) this.userPreferenceDataSourceProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.appScopeProvider.get();
        // The typed locals make argument order here compile-checked, because every dependency has
        // a distinct type. The database wrapper goes first and the coroutine scope last, mirroring
        // the PriesthoodAuthorityRepository constructor.
        return new PriesthoodAuthorityRepository(memberDatabaseWrapper, priesthoodAuthorityService, fileUtil2, getProxyHeaderUseCase, devicePreferenceDataSource,
                userPreferenceDataSource, coroutineScope);
    }
}
