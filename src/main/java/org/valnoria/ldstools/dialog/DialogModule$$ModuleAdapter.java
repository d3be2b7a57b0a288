/*
 * Describes DialogModule to Dagger: the three dialog classes it may inject by members key, with no
 * static injections and no included modules. The false flags mark it as not an override, not
 * complete and not a library module, which matches complete = false on the module.
 */
package org.valnoria.ldstools.dialog;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugger of gaps for {@code DialogModule}
 */
public final class DialogModule$$ModuleAdapter extends ModuleAdapter<DialogModule> {
  private static final String[] INJECTS = {
    "members/org.valnoria.ldstools.dialog.UpdateAvailableDialog", "members/org.valnoria.ldstools.dialog.PinOptionDialog", "members/org.valnoria.ldstools.dialog.CalendarColorPickerDialog",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };
  public DialogModule$$ModuleAdapter() {
    super(DialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public DialogModule newModule() {
    return new DialogModule();
  }
}
