/*
 * Turns an optional email type into a composable label. A null type gives a null label, not an
 * empty string.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.data.email.EmailType

private fun EmailTypeLabel(type: EmailType?): @Composable () -> String? = { type?.let { stringResource(it.stringId) } }
