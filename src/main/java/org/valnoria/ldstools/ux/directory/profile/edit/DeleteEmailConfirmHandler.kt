/*
 * Confirms an email deletion by running the delete callback first and then dismissing the dialog.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

private class DeleteEmailConfirmHandler(private val deleteEmail: () -> Unit,
    private val onDismiss: () -> Unit) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    deleteEmail()
    onDismiss()
  }
}
