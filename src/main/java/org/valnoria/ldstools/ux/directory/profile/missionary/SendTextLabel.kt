/*
 * Gives the label for the send-text menu item as a lambda that reads a string resource inside
 * composition.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private val SendTextLabel: @Composable () -> String = { stringResource(R.string.ext_intent_send_text) }
