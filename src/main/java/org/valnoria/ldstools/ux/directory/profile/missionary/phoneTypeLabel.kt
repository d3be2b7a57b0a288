/*
 * Resolves the phone type's string resource to localized text, or returns null when no type is
 * given.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valroro.membertools.shared.sync.data.PhoneType

@Composable
internal fun phoneTypeLabel(type: PhoneType?) =
    type?.let { stringResource(it.getStringId()) }
