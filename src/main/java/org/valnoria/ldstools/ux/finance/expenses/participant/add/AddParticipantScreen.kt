/*
 * Builds the Compose screens for adding a payee or a recipient to expenses. The two entry points
 * in AddParticipantScreen share one layout: an app bar with up navigation, a bottom bar with a
 * single add button whose enabled flag comes from the view model's saveEnabledFlow, and the
 * AddParticipant form. The form collects three StateFlows (form state, country options and state
 * options) and draws the fields. Every edit goes back through a callback carried inside
 * AddParticipantUiState, so the view model owns all values and the screen only displays them.
 * PayeeTextField wraps one labelled text field with an optional error line.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.add

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.finance.FinanceBottomBar
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeViewModel
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.form.CountriesDropDownMenu2
import org.valnoria.ldstools.ui.compose3.form.StatesDropDownMenu2
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toAnnotatedString

object AddParticipantScreen {

    /**
     * The view model comes from hiltViewModel by default, but a caller can pass one in instead.
     */
    @Composable
    fun Payee(
        navController: NavController,
        viewModel: AddExpensePayeeViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        // saveEnabledFlow is read inside the bottomBar slot, so a change in the enabled flag
        // recomposes only that slot and not the form. Whatever FinanceBottomBar passes back on a
        // click is forwarded unchanged to onBottomButtonClicked.
        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.new_payee),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) }
                )
            },
            bottomBar = {
                val isSaveEnabled by viewModel.saveEnabledFlow.collectAsState()
                FinanceBottomBar(
                    listOf(
                        FinanceUiButton(
                            FinanceButton.ADD_PAYEE,
                            isSaveEnabled
                        )
                    ),
                    { viewModel.onBottomButtonClicked(it) },
                    Modifier.fillMaxWidth(),
                )
            }
        ) { padding ->
            AddParticipant(
                viewModel.uiStateFlow,
                viewModel.countriesFlow,
                viewModel.statesFlow,
                Modifier.sizeForLarge().padding(padding)
            )
        }
    }

    /**
     * This matches Payee except for the title, the FinanceButton entry and the view model type, so
     * a layout change made to one should be mirrored in the other.
     */
    @Composable
    fun Recipient(
        navController: NavController,
        viewModel: AddRecipientViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.new_recipient),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) }
                )
            },
            bottomBar = {
                val isSaveEnabled by viewModel.saveEnabledFlow.collectAsState()
                FinanceBottomBar(
                    listOf(
                        FinanceUiButton(
                            FinanceButton.ADD_RECIPIENT,
                            isSaveEnabled
                        )
                    ),
                    { viewModel.onBottomButtonClicked(it) },
                    Modifier.fillMaxWidth(),
                )
            }
        ) { padding ->
            AddParticipant(
                viewModel.uiStateFlow,
                viewModel.countriesFlow,
                viewModel.statesFlow,
                Modifier.sizeForLarge().padding(padding)
            )
        }
    }
}

/**
 * The function takes flows rather than plain values and collects them itself, which lets the
 * preview drive it with fixed MutableStateFlows. Fields appear in this order: name, phones, email,
 * country, street lines, city, state, county, postal code.
 */
@Composable
fun AddParticipant(
    uiStateFlow: StateFlow<AddParticipantUiState>,
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    statesFlow: StateFlow<List<AddressFormDropDownData<State>>>,
    modifier: Modifier = Modifier,
) {
    // collectAsState on a StateFlow starts from the flow's current value, so the first frame
    // already shows real state.
    val uiState by uiStateFlow.collectAsState()
    val countries by countriesFlow.collectAsState()
    val states by statesFlow.collectAsState()

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The message and its click target exist only while showLcrfMessage is true, and tapping
        // anywhere on it calls onLcrfClick.
        if (uiState.showLcrfMessage) {
            val context = LocalContext.current
            // getText is used instead of getString because it keeps the resource's styled spans;
            // these are turned into an AnnotatedString so the styling survives into Text.
            val styledMessage = context.getText(R.string.add_ach_on_lcrf).toAnnotatedString()

            Text(
                text = styledMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = uiState.onLcrfClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = AppTheme.typography.bodyMedium
            )
        }

        // Name sits in its own Column so the hint text lands directly beneath that field rather
        // than after the other fields.
        Column(modifier = Modifier.fillMaxWidth()) {
            PayeeTextField(
                R.string.name,
                uiState.name,
                uiState.onNameChange,
                Modifier.fillMaxWidth(),
            )

            // This hint is static text; whether saving is allowed is decided by saveEnabledFlow,
            // not here.
            Text(
                text = stringResource(R.string.required),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodySmall,
            )
        }

        PayeeTextField(
            R.string.mobile_phone,
            uiState.mobilePhone,
            uiState.onMobilePhoneChange,
            Modifier.fillMaxWidth(),
        )
        PayeeTextField(
            R.string.home_phone,
            uiState.homePhone,
            uiState.onHomePhoneChange,
            Modifier.fillMaxWidth(),
        )
        // Email is the only field that passes a validity flag and error text. When emailValid is
        // false, the field shows its error state and the message appears below it.
        PayeeTextField(
            R.string.email,
            uiState.email,
            uiState.onEmailChange,
            Modifier.fillMaxWidth(),
            uiState.emailValid,
            { stringResource(R.string.referral_invalid_email) }
        )
        // The horizontal and top padding of 16dp match what PayeeTextField applies to its inner
        // field, so the dropdown lines up with the text fields.
        CountriesDropDownMenu2(
            countries,
            uiState.onCountrySelected,
            uiState.country,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        )
        PayeeTextField(
            R.string.address_1,
            uiState.street1,
            uiState.onStreet1Change,
            Modifier.fillMaxWidth(),
        )
        PayeeTextField(
            R.string.address_2,
            uiState.street2,
            uiState.onStreet2Change,
            Modifier.fillMaxWidth(),
        )
        PayeeTextField(
            R.string.city,
            uiState.city,
            uiState.onCityChange,
            Modifier.fillMaxWidth(),
        )
        // Options come from statesFlow, while uiState.state holds the current selection, which may
        // be null, as in the preview.
        StatesDropDownMenu2(
            states,
            uiState.onStateSelected,
            uiState.state,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        )
        PayeeTextField(
            R.string.county_or_district,
            uiState.county,
            uiState.onCountyChange,
            Modifier.fillMaxWidth(),
        )
        // Both children have weight 1f, so the postal code field takes half of the row's width and
        // the Spacer takes the other half.
        Row(Modifier.fillMaxWidth()) {
            PayeeTextField(
                R.string.postal_code,
                uiState.postalCode,
                uiState.onPostalCodeChange,
                Modifier.weight(1f)
            )
            Spacer(Modifier.weight(1f))
        }

        // This keeps 16dp of space below the last field at the end of the scroll.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * labelInt is a string resource id that is resolved with stringResource. errorText is a composable
 * lambda so it can call stringResource itself; it runs only when valid is false, so the default
 * empty string shows only if a caller marks a field invalid without supplying text.
 */
@Composable
fun PayeeTextField(
    labelInt: Int,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    valid: Boolean = true,
    errorText: @Composable () -> String = { "" }
) {
    // The caller's modifier sizes the column, while the inner field always fills that width and
    // adds its own 16dp side and top padding.
    Column(modifier = modifier) {
        DayNightTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            label = { Text(text = stringResource(labelInt)) },
            isError = !valid
        )
        // With the default valid = true, no error line is composed and the field is not marked as
        // an error.
        if (!valid) {
            Text(
                text = errorText(),
                modifier = modifier.padding(horizontal = 24.dp)
            )
        }
    }
}

/**
 * The preview uses blank values, empty option lists and no-op callbacks. Because emailValid is
 * false, it renders the email error line, and because showLcrfMessage is false, it hides the
 * message.
 */
@PreviewAllDevices
@Composable
fun AddParticipantPreview() {
    val uiState = AddParticipantUiState(
        name = "",
        mobilePhone = "",
        homePhone = "",
        email = "",
        emailValid = false,
        country = null,
        street1 = "",
        street2 = "",
        city = "",
        state = null,
        county = "",
        postalCode = "",
        showLcrfMessage = false,
        onNameChange = {},
        onMobilePhoneChange = {},
        onHomePhoneChange = {},
        onEmailChange = {},
        onCountrySelected = {},
        onStreet1Change = {},
        onStreet2Change = {},
        onCityChange = {},
        onStateSelected = {},
        onCountyChange = {},
        onPostalCodeChange = {},
        onLcrfClick = {},
    )
    // AppTheme wraps a Surface so that AppTheme.typography and MaterialTheme colours resolve just
    // as they do in the app.
    AppTheme {
        Surface {
            AddParticipant(
                uiStateFlow = MutableStateFlow(uiState),
                countriesFlow = MutableStateFlow(listOf()),
                statesFlow = MutableStateFlow(listOf()),
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}
