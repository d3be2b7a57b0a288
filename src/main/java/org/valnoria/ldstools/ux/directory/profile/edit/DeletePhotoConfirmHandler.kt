/*
 * The confirm action for the photo-delete dialog. It ignores the Unit argument the dialog passes,
 * then runs delete and dismiss in that order.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

internal class DeletePhotoConfirmHandler(
    private val deletePhoto: () -> Unit,
    private val onDismiss: () -> Unit,
) : (Unit) -> Unit {
    /**
     * Deletes first, then dismisses, so the dialog stays open until deletion was requested.
     */
    override fun invoke(it: Unit) {
        deletePhoto()
        onDismiss()
    }
}
