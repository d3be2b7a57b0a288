/*
 * Shows the list of second-step sign-in factors so the user can pick another way to verify. The
 * public screen passes the view model's legal-text flow, factor list and callbacks into a
 * stateless content composable. It then attaches dialog and navigation handlers that read the same
 * view model. The content draws one clickable list item for each supported factor type, and each
 * click hands that factor back to the view model. A preview reuses the content with fixed factors
 * and no-op callbacks.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import co.touchlab.kermit.Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.PreviewDefault
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.SignInViewModel

@Composable
fun SignInMfaOptionsScreen(
    navController: NavController,
    viewModel: SignInViewModel,
) {
    // Only lambdas and plain values reach the content, never the view model itself. That is what
    // lets the preview call the same content with stubs.
    SigninMfaOptionsContent(
        flow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onCancelClick = { viewModel.close() },
        factors = viewModel.factors,
        onTwoStepFactorOptionSelected = viewModel::onTwoStepFactorOptionSelected,
    )

    // The dialog and navigation handlers are composed alongside the content, so view-model dialog
    // state and navigation are handled while the options list is on screen.
    SignInHandleDialogUiState(uiStateFlow = viewModel.dialogUiStateFlow)

    SignInHandleNavigation(
        viewModel = viewModel,
        navController = navController,
    )
}

@Composable
private fun SigninMfaOptionsContent(
    flow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onCancelClick: () -> Unit,
    factors: List<OktaAuthNFactor>?,
    onTwoStepFactorOptionSelected: (OktaAuthNFactor) -> Unit,
) {
    // The column fills the screen and scrolls vertically. It has a fixed 16 dp top inset, and its
    // side insets come from SignInBox.horizontalPadding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 16.dp, start = SignInBox.horizontalPadding, end = SignInBox.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SignInTopHeader(false)

        Text(
            stringResource(R.string.signin_two_step_try_other_way_long),
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            stringResource(R.string.signin_two_step_try_other_way_description),
            style = MaterialTheme.typography.bodyMedium,
        )

        // When factors is null, only the header, both texts and the bottom buttons appear.
        // Otherwise items keep the list's order, and the test tag comes from the enum name, so an
        // SMS factor is tagged "MFA_SMS".
        factors?.forEach { factor ->
            val testTag = "MFA_${factor.factorType.name}"

            // Any factor type without a branch here only logs a warning and draws nothing. A list
            // made up only of such factors therefore shows no options.
            when (factor.factorType) {
                OktaAuthNFactorType.PASSWORD ->
                    MfaListItemOption(
                        text = stringResource(R.string.signin_password),
                        supportingText = stringResource(R.string.signin_password_description),
                        modifier = Modifier.testTag(testTag),
                        onClick = { onTwoStepFactorOptionSelected(factor) },
                    )

                // The phone number is passed as the format argument of the description string
                // resource.
                OktaAuthNFactorType.SMS ->
                    MfaListItemOption(
                        text = stringResource(R.string.signin_text_message),
                        supportingText = stringResource(R.string.signin_text_message_description, factor.phoneNumber),
                        modifier = Modifier.testTag(testTag),
                        onClick = { onTwoStepFactorOptionSelected(factor) },
                    )

                // The factor's email is the format argument of the supporting text.
                OktaAuthNFactorType.EMAIL ->
                    MfaListItemOption(
                        text = stringResource(R.string.signin_email_message),
                        supportingText = stringResource(R.string.signin_text_message_description, factor.email),
                        modifier = Modifier.testTag(testTag),
                        onClick = { onTwoStepFactorOptionSelected(factor) },
                    )

                OktaAuthNFactorType.TOTP -> {
                    // A missing provider falls back to UNKNOWN, so the heading can still be
                    // resolved from nameResId.
                    val oktaAuthNFactorProviderType = factor.provider ?: OktaAuthNFactorProviderType.UNKNOWN

                    MfaListItemOption(
                        text = stringResource(oktaAuthNFactorProviderType.nameResId),
                        supportingText = stringResource(R.string.signin_totp_description),
                        modifier = Modifier.testTag(testTag),
                        onClick = { onTwoStepFactorOptionSelected(factor) },
                    )
                }

                // The device name is the format argument of the push description.
                OktaAuthNFactorType.PUSH ->
                    MfaListItemOption(
                        text = stringResource(R.string.signin_push_app),
                        supportingText = stringResource(R.string.signin_push_app_description, factor.deviceName),
                        modifier = Modifier.testTag(testTag),
                        onClick = { onTwoStepFactorOptionSelected(factor) },
                    )

                else ->
                    Logger.w { "unsupported factor type [$factor]" }
            }
        }

        Spacer(Modifier.fillMaxSize().weight(1f))

        // The legal text flow and the legal and cancel callbacks pass straight through from the
        // screen's parameters.
        SigninBottomButtons(
            legalTextFlow = flow,
            onLegalClick = onLegalClick,
            null,
            onCancelClick = onCancelClick,
        )
    }
}

@Composable
private fun MfaListItemOption(
    text: String,
    supportingText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clickable modifier is chained after the caller's modifier. As a result the test tag and
    // the click handler sit on the same list item.
    ListItem(
        headlineContent = { Text(text = text, style = MaterialTheme.typography.titleLarge) },
        modifier = modifier.clickable { onClick() },
        supportingContent = { Text(text = supportingText) },
    )
}

@PreviewDefault
@Composable
private fun Preview() {
    // These factors cover PUSH, SMS, TOTP and PASSWORD, so the EMAIL branch and the warning branch
    // are not shown in the preview. Each factor gets only an id and a type here, with every other
    // field left to the constructor.
    val factors = listOf(
        OktaAuthNFactor("1", OktaAuthNFactorType.PUSH),
        OktaAuthNFactor("2", OktaAuthNFactorType.SMS),
        OktaAuthNFactor("3", OktaAuthNFactorType.TOTP),
        OktaAuthNFactor("4", OktaAuthNFactorType.PASSWORD),
    )

    AccountTheme {
        Surface {
            // The legal text flow holds an empty annotated string, and every callback does
            // nothing.
            SigninMfaOptionsContent(
                flow = MutableStateFlow(buildAnnotatedString { }),
                onLegalClick = { },
                onCancelClick = { },
                factors = factors,
                onTwoStepFactorOptionSelected = { },
            )
        }
    }
}
