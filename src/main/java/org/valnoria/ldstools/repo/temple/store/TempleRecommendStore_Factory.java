/*
 * Constructs a TempleRecommendStore from five providers: the temple recommends service, the member
 * database wrapper, the proxy-header and proxy-data use cases, and the coroutine scope behind
 * appScopeProvider. The constructor only stores the providers. get() resolves each one once, in
 * store-constructor order, and returns a new store per call.
 */
package org.valnoria.ldstools.repo.temple.store;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valroro.membertools.shared.service.templerecommends.TempleRecommendsService;
import org.valnoria.ldstools.core.datastore.domain.GetProxyDataUseCase;
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;

public final class TempleRecommendStore_Factory implements Provider {
    private javax.inject.Provider appScopeProvider;
    /**
     * Two use-case providers sit next to each other here and in the constructor.
     * GetProxyHeaderUseCase must be the third constructor argument and GetProxyDataUseCase the
     * fourth, or get() fails on the cast.
     */
    private javax.inject.Provider getProxyDataUseCaseProvider;
    private javax.inject.Provider getProxyHeaderUseCaseProvider;
    private javax.inject.Provider memberDatabaseWrapperProvider;
    private javax.inject.Provider templeRecommendsServiceProvider;

    /**
     * All five arguments are raw Provider values, so the compiler does not catch a swapped pair.
     * The order mirrors the TempleRecommendStore constructor, service first and scope last.
     */
    public TempleRecommendStore_Factory(javax.inject.Provider templeRecommendsServiceProvider, javax.inject.Provider memberDatabaseWrapperProvider, javax.inject.Provider getProxyHeaderUseCaseProvider, javax.inject.Provider getProxyDataUseCaseProvider, javax.inject.Provider appScopeProvider) {
        this.templeRecommendsServiceProvider = templeRecommendsServiceProvider;
        this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
        this.getProxyHeaderUseCaseProvider = getProxyHeaderUseCaseProvider;
        this.getProxyDataUseCaseProvider = getProxyDataUseCaseProvider;
        this.appScopeProvider = appScopeProvider;
    }

    @Override
    public final Object get() {
        // Resolution follows the TempleRecommendStore parameter order, so a provider that throws
        // stops construction before any later provider is asked.
        TempleRecommendsService templeRecommendsService = (TempleRecommendsService) this.templeRecommendsServiceProvider.get();
        MemberDatabaseWrapper memberDatabaseWrapper = (MemberDatabaseWrapper) this.memberDatabaseWrapperProvider.get();
        GetProxyHeaderUseCase getProxyHeaderUseCase = (GetProxyHeaderUseCase) this.getProxyHeaderUseCaseProvider.get();
        GetProxyDataUseCase getProxyDataUseCase = (GetProxyDataUseCase) this.getProxyDataUseCaseProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.appScopeProvider.get();
        return new TempleRecommendStore(templeRecommendsService, memberDatabaseWrapper, getProxyHeaderUseCase, getProxyDataUseCase, coroutineScope);
    }
}
