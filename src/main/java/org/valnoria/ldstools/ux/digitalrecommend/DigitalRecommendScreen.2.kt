package org.valnoria.ldstools.ux.digitalrecommend

import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import org.valnoria.ldstools.ui.compose.getActivity

@Composable
private fun MaxBrightnessEffect(context: Context) {
    DisposableEffect(context) {
        val window: Window? = context.getActivity()?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes

        // More granular changes can be made by setting the brightness value from 0 to 1
        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        // Reassigning attributes is what applies the change; mutating the returned LayoutParams
        // alone does not reach the window.
        window?.attributes = layoutParams

        onDispose {
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user setting rather than
            // restoring any earlier override.
            layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window?.attributes = layoutParams
        }
    }
}

@Composable
private fun LockScreenOrientation(context: Context, orientation: Int) {
    DisposableEffect(context, orientation) {
        // Without an activity there is nothing to lock, but DisposableEffect still requires an
        // onDispose result.
        val activity: AppCompatActivity = context.getActivity() ?: return@DisposableEffect onDispose { }
        // Saved so leaving the composition restores whatever orientation was requested before, not
        // a fixed default.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}
