/*
 * Renders a full-width, single-line phone text field that shows the current value of phoneNumber.
 * Each edit goes to ReferralContactUiState through ContactInfoPhoneChange. The keyboard uses the
 * phone layout with a Next IME action, and ContactInfoKeyboardAction is registered as the onDone
 * handler.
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
internal class ContactInfoPhoneFieldContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val phoneNumber: State<String>,
    private val uiState: ReferralContactUiState,
) {

    @Composable
    operator fun invoke() {
        // Reading phoneNumber.value here makes this composable recompose whenever that State
        // changes. The text itself lives in the State and in uiState, not in the field.
        DayNightTextField(
            value = phoneNumber.value,
            onValueChange = ContactInfoPhoneChange(uiState = uiState),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.phone)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) {
                    // The action is remembered with keyboardController as the key, so it survives
                    // recompositions and is rebuilt only when a different controller instance is
                    // passed in.
                    ContactInfoKeyboardAction(keyboardController = keyboardController)
                },
            ),
        )
    }
}
