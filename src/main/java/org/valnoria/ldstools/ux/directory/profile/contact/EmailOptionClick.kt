/*
 * Click handler that runs the click callback of one email entry.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class EmailOptionClick(private val email: EmailUiModel) : () -> Unit {
    override fun invoke() = email.onClick()
}
