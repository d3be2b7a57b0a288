/*
 * Resolves the generic unable-to-sign-in message, shown when sign-in fails for reasons other than
 * invalid credentials.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

internal val UnableToSignInText: @Composable () -> String = { stringResource(R.string.unable_to_signin) }
