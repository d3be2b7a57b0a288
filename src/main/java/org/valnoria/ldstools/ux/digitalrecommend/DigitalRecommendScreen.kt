/*
 * Renders the digital recommend feature by collecting the view model's UI state and picking a
 * screen for each state variant. Navigation from the view model is passed to HandleNavigation with
 * the given NavController. For the barcode variant, it locks the activity to portrait, forces full
 * screen brightness, and shows snackbars for message ids from the state's flow. It then picks a
 * portrait, landscape or expanded layout. Both window changes live in DisposableEffect blocks, so
 * they are undone when the barcode composable leaves composition or its keys change.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.digitalrecommend.barcode.DigitalRecommendScreenExpanded
import org.valnoria.ldstools.ux.digitalrecommend.barcode.DigitalRecommendScreenLandscape
import org.valnoria.ldstools.ux.digitalrecommend.barcode.DigitalRecommendScreenPortrait
import org.valnoria.ldstools.ux.digitalrecommend.sign.SignRecommendScreen
import org.valnoria.ldstools.ux.digitalrecommend.timecode.TimeCodeScreen
import org.valnoria.mobile.ui.compose.WindowSize
import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import org.valnoria.ldstools.ui.compose.getActivity

object DigitalRecommendScreen {
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        model: DigitalRecommendViewModel = hiltViewModel(),
    ) {
        HandleNavigation(model, navController)

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each
        // new state triggers recomposition.
        val uiState by model.uiStateFlow.collectAsStateWithLifecycle()

        // Binding a local val allows smart casts, which a delegated property cannot get. Any state
        // not listed renders nothing.
        when (val state = uiState) {
            is DigitalRecommendUiState.SignRecommend -> SignRecommendScreen(state)
            is DigitalRecommendUiState.Barcode -> Barcode(windowSize, state)
            is DigitalRecommendUiState.TimeCode -> TimeCodeScreen(state)
            else -> {}
        }
    }

    @Composable
    private fun Barcode(size: WindowSize, barcode: DigitalRecommendUiState.Barcode) {
        val scaffoldState = rememberScaffoldState()
        val snackbarFlow = barcode.snackbarFlow

        val context = LocalContext.current
        // The previous orientation is restored on dispose, so the lock lasts only while the
        // barcode is shown.
        LockScreenOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // Show each emitted message resource as a snackbar, then report it as dismissed
        LaunchedEffect(snackbarFlow) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so messages are
            // shown one at a time. Because the effect is keyed on the flow, a new flow instance
            // cancels this collector and starts a new one.
            snackbarFlow.collect { messageResId ->
                if (messageResId == null) return@collect
                scaffoldState.snackbarHostState.showSnackbar(
                    message = context.getString(messageResId),
                    duration = SnackbarDuration.Short,
                )
                // This runs only after showSnackbar returns, so the id is reported once its
                // snackbar is gone.
                barcode.onSnackbarDismissed(messageResId)
            }
        }

        MaxBrightnessEffect(context)

        // Only compact windows choose a layout by orientation; every other size uses the expanded
        // layout.
        if (size == WindowSize.COMPACT) {
            val orientation = LocalConfiguration.current.orientation
            // Any orientation other than landscape, including undefined, gets the portrait layout.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                DigitalRecommendScreenPortrait(barcode)
            } else {
                DigitalRecommendScreenLandscape(barcode)
            }
        } else {
            DigitalRecommendScreenExpanded(barcode)
        }
    }
}

@Composable
private fun MaxBrightnessEffect(context: Context) {
    DisposableEffect(context) {
        // If the context has no activity, the window is null and every step below is skipped.
        val window: Window? = context.getActivity()?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes

        // More granular changes can be made by setting the brightness value from 0 to 1
        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        // Reassigning attributes is what applies the change; mutating layoutParams alone does not
        // affect the window.
        window?.attributes = layoutParams

        onDispose {
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's setting.
            layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window?.attributes = layoutParams
        }
    }
}

@Composable
private fun LockScreenOrientation(context: Context, orientation: Int) {
    DisposableEffect(context, orientation) {
        // Without an activity there is nothing to lock, so an empty dispose is returned.
        val activity: AppCompatActivity = context.getActivity() ?: return@DisposableEffect onDispose { }
        // The prior request is saved before overriding so that dispose restores it exactly.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}
