package org.valnoria.mobile.about.data

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.StateFlow

/**
 * Launches the pending email intent once, then calls resetState so a later recomposition does not
 * start the same activity again.
 */
@Composable
fun HandleSendEmailUiState(emailIntentStateFlow: StateFlow<Intent?>, resetState: () -> Unit) {
    val emailIntent by emailIntentStateFlow.collectAsState()
    emailIntent?.let { intent ->
        val context = LocalContext.current
        context.startActivity(intent)
        resetState()
    }
}
