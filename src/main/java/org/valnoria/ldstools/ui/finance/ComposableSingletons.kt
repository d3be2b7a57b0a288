/*
 * Holds two prebuilt composable lambdas that each render an AlertMessage: one with fixed text, and
 * one with a localized string, full width, and an attachment icon.
 */
@file:Suppress("ClassName")

package org.valnoria.ldstools.ui.finance

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Attachment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object ComposableSingletons {

    internal val sampleAlert: @Composable () -> Unit = {
        AlertMessage("You can't do that buddy!")
    }

    /**
     * stringResource can only run during composition, so this text is looked up inside the lambda
     * each time it composes, not when the object is created.
     */
    internal val sampleAttachmentAlert: @Composable () -> Unit = {
        AlertMessage(
            text = stringResource(R.string.feedback_attach),
            modifier = Modifier.fillMaxWidth(),
            imageVector = Icons.Filled.Attachment,
        )
    }
}
