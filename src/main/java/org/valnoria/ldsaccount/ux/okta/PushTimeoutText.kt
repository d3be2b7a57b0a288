/*
 * Resolves the localized push-timeout message from string resources; it can only be invoked inside
 * a composable.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

private val PushTimeoutText: @Composable () -> String = { stringResource(R.string.signin_push_timeout) }
