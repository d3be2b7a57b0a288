/*
 * Forwards a string resource id to snackbarFlow as a one-off event, so callers can show a snackbar
 * through a plain function value.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow

internal class EditProfileUseCaseInvoke16(
    private val snackbarFlow: MutableEventStateFlow<@StringRes Int>
) : (@StringRes Int) -> Unit {
    override fun invoke(snackbarMessage: Int) {
        snackbarFlow.send(snackbarMessage)
    }
}
