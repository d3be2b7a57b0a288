/*
 * Defines the sign-out layout, a navigation handler and a preview. SignOutScreen draws a
 * full-size, elevated, vertically scrollable column. HandleNav watches a StateFlow of navigators
 * and runs each new non-null one with the current Context.
 */
@file:JvmName("SignOutScreenKt")

package org.valnoria.ldstools.ux.signout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun SignOutScreen() {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        tonalElevation = 12.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {

        }
    }
}

@Composable
fun HandleNav(navigateFlow: StateFlow<SignOutNavigator?>) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // navigation is not triggered while the screen is in the background.
    val navigator by navigateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The effect is keyed on navigator, so it restarts only when a different value arrives. Each
    // new navigator runs once, and null does nothing.
    LaunchedEffect(navigator) {
        navigator?.navigate(context)
    }
}

@PreviewAllDevices
@Composable
fun SignOutScreenPreview() {
    AppTheme {
        SignOutScreen()
    }
}
