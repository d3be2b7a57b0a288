/*
 * Formats the phone through the parentheses resource, using the E.164 form when present and the
 * raw number when it is null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.repo.member.phone.Phone

@Composable
internal fun summaryPhoneValueLabel(phone: Phone): String =
    stringResource(R.string.parentheses, phone.e164 ?: phone.number)
