/*
 * Supplies a composable text provider that always yields null, meaning no legal text.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.compose.runtime.Composable

private val EmptyLegalText: @Composable () -> String? = { null }
