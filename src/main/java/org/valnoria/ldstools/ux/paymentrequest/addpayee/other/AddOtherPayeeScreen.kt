package org.valnoria.ldstools.ux.paymentrequest.addpayee.other

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation

object AddOtherPayeeScreen {

    /**
     * The model defaults to a Hilt view model scoped to the current navigation entry.
     */
    @Composable
    fun Content(
        navController: NavController,
        model: AddOtherPayeeViewModel = hiltViewModel(),
    ) {
        // Navigation events from the model are handled here before the screen content is drawn.
        HandleNavigation(
            navigationEventHandler = model,
            navController = navController,
        )

        AddOtherPayee(
            uiState = model.uiState,
        )
    }
}
