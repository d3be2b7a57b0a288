/*
 * Holds two fixed composable lambdas for the friend bottom sheet: a mail icon whose accessibility
 * label is the send-an-email string, and a Remove text label.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * As a top-level val, every caller gets the same lambda instance rather than a new one on each
 * recomposition.
 */
val emailIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Mail,
        contentDescription = stringResource(R.string.send_an_email),
    )
}

/**
 * The RowScope receiver lets this be passed wherever a button's row content slot is expected.
 */
val removeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.remove),
    )
}
