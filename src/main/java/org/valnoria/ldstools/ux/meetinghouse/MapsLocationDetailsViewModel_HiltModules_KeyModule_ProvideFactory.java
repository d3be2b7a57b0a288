/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, sharing one instance because the
 * factory holds no state.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static MapsLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // InstanceHolder is initialized on first access, so the single instance is created lazily,
        // and JVM class initialization makes that thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module method returns null rather than a string.
        return Preconditions.checkNotNullFromProvides(MapsLocationDetailsViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final MapsLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapsLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
