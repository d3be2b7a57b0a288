package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable

/**
 * Content an app adds to the sign-in screens (above the username form, or over the whole flow).
 */
typealias ComposableContent = @Composable () -> Unit
