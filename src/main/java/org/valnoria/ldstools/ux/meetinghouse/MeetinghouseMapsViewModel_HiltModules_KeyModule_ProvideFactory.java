/*
 * Wraps MeetinghouseMapsViewModel's KeyModule.provide() as a stateless Dagger Factory of String
 * that is shared as a single instance.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetinghouseMapsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static MeetinghouseMapsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class is initialized on first use, giving lazy, thread-safe creation of the
        // single instance.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if the module method ever returns null instead of the key string.
        return Preconditions.checkNotNullFromProvides(MeetinghouseMapsViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final MeetinghouseMapsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetinghouseMapsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
