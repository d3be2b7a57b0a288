/*
 * Creates a PushRepository from five providers: the mobile push service, a
 * FirebaseMessagingTokenProvider, the user preference source, a LocaleProvider and the coroutine
 * dispatcher behind ioDispatcherProvider. get() resolves each provider once per call in that order
 * and hands the results to a new repository, so each call returns a distinct PushRepository.
 */
package org.valnoria.ldstools.repo.push;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valroro.membertools.shared.service.push.MobilePushService;
import org.valnoria.ldstools.core.common.context.LocaleProvider;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;

public final class PushRepository_Factory implements Provider {
    private javax.inject.Provider firebaseMessagingTokenProvider;
    private javax.inject.Provider ioDispatcherProvider;
    /**
     * This field is the injection provider of a LocaleProvider, not a LocaleProvider itself, and
     * get() casts what it yields.
     */
    private javax.inject.Provider localeProvider;
    private javax.inject.Provider pushServiceProvider;
    private javax.inject.Provider userPreferenceDataSourceProvider;

    /**
     * Parameter order is positional and unchecked across the five raw providers, so the push
     * service provider must come first and the dispatcher provider last.
     */
    public PushRepository_Factory(javax.inject.Provider pushServiceProvider, javax.inject.Provider firebaseMessagingTokenProvider, javax.inject.Provider userPreferenceDataSourceProvider, javax.inject.Provider localeProvider, javax.inject.Provider ioDispatcherProvider) {
        this.pushServiceProvider = pushServiceProvider;
        this.firebaseMessagingTokenProvider = firebaseMessagingTokenProvider;
        this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
        this.localeProvider = localeProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object get() {
        MobilePushService mobilePushService = (MobilePushService) this.pushServiceProvider.get();
        // The local variable has the same name as the field and shadows it, so inside get() the
        // provider field is reachable only as this.firebaseMessagingTokenProvider.
        FirebaseMessagingTokenProvider firebaseMessagingTokenProvider = (FirebaseMessagingTokenProvider) this.firebaseMessagingTokenProvider.get();
        UserPreferenceDataSource userPreferenceDataSource = (UserPreferenceDataSource) this.userPreferenceDataSourceProvider.get();
        LocaleProvider localeProvider = (LocaleProvider) this.localeProvider.get();
        // The cast only checks that the provider returns a CoroutineDispatcher, not which
        // dispatcher it is.
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.ioDispatcherProvider.get();
        return new PushRepository(mobilePushService, firebaseMessagingTokenProvider, userPreferenceDataSource, localeProvider, coroutineDispatcher);
    }
}
