/*
 * Registers MapsLocationDetailsViewModel with Dagger multibindings through two modules. One places
 * the ViewModel in a map of ViewModel bindings keyed by its fully qualified class name. The other
 * adds that same name to a set of strings.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapsLocationDetailsViewModel_HiltModules {
    private MapsLocationDetailsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * This map key is the same string that KeyModule.provide adds to the set.
         */
        @Binds
        @IntoMap
        @StringKey("org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsViewModel")
        public abstract ViewModel binds(MapsLocationDetailsViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsViewModel";
        }
    }
}
