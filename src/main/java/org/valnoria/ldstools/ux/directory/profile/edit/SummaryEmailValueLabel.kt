/*
 * Formats the email's address through the parentheses string resource, so it can be shown next to
 * the email label.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.repo.member.email.Email

@Composable
internal fun summaryEmailValueLabel(email: Email): String =
    stringResource(R.string.parentheses, email.email)
