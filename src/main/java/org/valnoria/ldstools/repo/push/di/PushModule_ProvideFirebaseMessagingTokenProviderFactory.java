/*
 * Supplies the FirebaseMessagingTokenProvider binding for PushModule. The static method never
 * reads the module's state and always returns
 * PushModule$provideFirebaseMessagingTokenProvider$1.INSTANCE, so every get() call yields the same
 * object.
 */
package org.valnoria.ldstools.repo.push.di;

import coil.util._Collections;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.push.FirebaseMessagingTokenProvider;

public final class PushModule_ProvideFirebaseMessagingTokenProviderFactory implements Provider {
    private PushModule module;

    public PushModule_ProvideFirebaseMessagingTokenProviderFactory(PushModule module) {
        this.module = module;
    }

    public static FirebaseMessagingTokenProvider provideFirebaseMessagingTokenProvider(PushModule pushModule) {
        // getClass() throws NullPointerException when pushModule is null, so a missing module
        // fails here even though the method does not otherwise use it.
        pushModule.getClass();
        PushModule$provideFirebaseMessagingTokenProvider$1 tokenProvider = PushModule$provideFirebaseMessagingTokenProvider$1.INSTANCE;
        _Collections.checkNotNullFromProvides(tokenProvider);
        return tokenProvider;
    }

    @Override
    public final Object get() {
        return provideFirebaseMessagingTokenProvider(this.module);
    }
}
