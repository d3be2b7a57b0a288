package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Resolves the "Proxy username" title for the proxy username dialog.
 */
@Composable
fun proxyUsernameTitle(): String = stringResource(R.string.proxy_username)
