/*
 * Pairs a composable label text with an action that runs against an Android Context.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import androidx.compose.runtime.Composable

class ContactMenuItem(
    val text: @Composable () -> String,
    val performAction: (Context) -> Unit,
)
