/*
 * Declares one method whose implementer fills the injected fields of a SyncReminderDialog.
 */
package org.valnoria.ldstools.ui.dialog;

public interface SyncReminderDialog_GeneratedInjector {
  void injectSyncReminderDialog(SyncReminderDialog syncReminderDialog);
}
