/*
 * Supplies a fixed one-button list for the app info screen. Clicking the button asks Firebase
 * Installations for the installation ID and, once that task succeeds, copies the ID to the system
 * clipboard.
 */
package org.valnoria.ldstools.ux.settings

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import co.touchlab.kermit.Logger
import com.google.firebase.installations.FirebaseInstallations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AppInfoViewModel @Inject constructor(
    private val application: Application,
) : ViewModel() {

    /**
     * The list holds one button whose id and text are both "FID"; clicking it copies
     * the Firebase installation ID.
     */
    private val _statsFlow: MutableStateFlow<List<UiModel.Button>> = MutableStateFlow(
        listOf(
            UiModel.Button(
                id = "FID",
                text = "FID",
                onClick = { getFid() },
            )
        )
    )
    /**
     * Exposed read-only and typed to the wider UiModel list that AppInfo renders.
     */
    val statsFlow: StateFlow<List<UiModel>> = _statsFlow.asStateFlow()

    private fun getFid() {
        // The listener runs when the task completes. A failed task or a null result copies nothing
        // and shows nothing to the user.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { fidTask ->
            if (fidTask.isSuccessful) {
                fidTask.result?.let { fid ->
                    putTextOnClipboard(text = fid)
                }
            }
        }
    }

    private fun putTextOnClipboard(text: String) {
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)

        // The copied value itself is written to the debug log.
        Logger.d { "Copied text to clipboard: $text" }
    }
}
