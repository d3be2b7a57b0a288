/*
 * Declares one method whose implementer fills the injected fields of a BadActorWarningDialog.
 */
package org.valnoria.ldstools.ui.dialog;

public interface BadActorWarningDialog_GeneratedInjector {
  void injectBadActorWarningDialog(BadActorWarningDialog badActorWarningDialog);
}
