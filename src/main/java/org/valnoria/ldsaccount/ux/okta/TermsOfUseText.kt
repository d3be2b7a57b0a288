/*
 * Resolves the localized terms-of-use label from string resources; it can only be called inside
 * composition.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

private val TermsOfUseText: @Composable () -> String = { stringResource(R.string.terms_of_use) }
