/*
 * Supplies an email handler that accepts any email and has no effect.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.repo.member.email.Email

private object NoOpEmailClick : (Email) -> Unit {
    // Intentionally does nothing
    override fun invoke(it: Email) {}
}
