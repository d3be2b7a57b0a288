/*
 * Lists the three dialog classes that may be field-injected; complete = false lets their
 * dependencies, such as Prefs, come from other modules.
 */
package org.valnoria.ldstools.dialog;

import dagger.Module;

@Module(
        complete = false,
        injects = {
                UpdateAvailableDialog.class,
                PinOptionDialog.class,
                CalendarColorPickerDialog.class
        }
)
public class DialogModule {
}
