/*
 * Groups three profile callbacks so they pass as one argument.
 */
package org.valnoria.ldstools.ux.ministering

import android.content.Intent

data class ProfileEvents(
    val navigateIntent: (Intent) -> Unit,
    val sendContactEvent: (Any) -> Unit,
    val sendDialog: (Any) -> Unit,
)
