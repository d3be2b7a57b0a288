/*
 * Registers MeetinghouseMapsViewModel with Dagger multibindings through two modules. One binds the
 * ViewModel into a map of ViewModel bindings keyed by its fully qualified class name. The other
 * contributes the same name to a set of strings.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeetinghouseMapsViewModel_HiltModules {
    private MeetinghouseMapsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * This key must stay identical to the string KeyModule.provide returns, since both name
         * this ViewModel.
         */
        @Binds
        @IntoMap
        @StringKey("org.valnoria.ldstools.ux.meetinghouse.MeetinghouseMapsViewModel")
        public abstract ViewModel binds(MeetinghouseMapsViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "org.valnoria.ldstools.ux.meetinghouse.MeetinghouseMapsViewModel";
        }
    }
}
