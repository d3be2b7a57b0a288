/*
 * Lets Dagger set up UiModule without reflection: it lists the modules that UiModule pulls in and
 * creates the module instance through newModule.
 */
package org.valnoria.ldstools;

import dagger.internal.ModuleAdapter;

import org.valnoria.ldstools.activity.ActivityModule;
import org.valnoria.ldstools.adapter.AdapterModule;
import org.valnoria.ldstools.dialog.DialogModule;
import org.valnoria.ldstools.loader.LoaderModule;

/**
 * Module adapter for {@link UiModule}.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
    private static final String[] INJECTS = new String[] {
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };
    /**
     * Mirrors the includes list on UiModule, so a module added there must also be added here.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[] {
        ActivityModule.class, DialogModule.class, AdapterModule.class, LoaderModule.class,
    };

    public UiModule$$ModuleAdapter() {
        super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public UiModule newModule() {
        return new UiModule();
    }
}
