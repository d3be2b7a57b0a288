/*
 * Declares one method a component implements to inject an UpdateAvailableDialog's fields.
 */
package org.valnoria.ldstools.ui.dialog;

public interface UpdateAvailableDialog_GeneratedInjector {
  void injectUpdateAvailableDialog(UpdateAvailableDialog updateAvailableDialog);
}
