/*
 * Renders a full-width, single-line email text field. Its text comes from the email State, and
 * each edit goes to ReferralContactUiState through ContactInfoEmailChange. The keyboard uses the
 * email layout with a Done action, and pressing Done hides the software keyboard through
 * ContactInfoEmailHideKeyboardAction.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField

@Suppress("RedundantVisibilityModifier")
internal class ContactInfoEmailFieldContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val email: State<String>,
    private val uiState: ReferralContactUiState,
) {

    @Composable
    operator fun invoke() {
        // Reading email.value here makes this composable recompose when the email State changes,
        // and the field keeps no text of its own. A new change callback is built on each
        // recomposition.
        DayNightTextField(
            value = email.value,
            onValueChange = ContactInfoEmailChange(uiState = uiState),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) {
                    // The action is remembered with keyboardController as its key, so it is reused
                    // across recompositions and rebuilt when the controller instance changes. A
                    // null controller yields an action that does nothing.
                    ContactInfoEmailHideKeyboardAction(keyboardController = keyboardController)
                },
            ),
        )
    }
}
