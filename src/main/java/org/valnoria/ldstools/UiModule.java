/*
 * Groups the activity, dialog, adapter and loader modules into one module; complete = false lets
 * other modules in the graph supply their dependencies.
 */
package org.valnoria.ldstools;

import org.valnoria.ldstools.activity.ActivityModule;
import org.valnoria.ldstools.adapter.AdapterModule;
import org.valnoria.ldstools.dialog.DialogModule;
import org.valnoria.ldstools.loader.LoaderModule;

@dagger.Module(
        complete = false,
        includes = {
                ActivityModule.class,
                DialogModule.class,
                AdapterModule.class,
                LoaderModule.class
        })
public class UiModule {
}
