/*
 * Draws a security message as full-screen text with an OK button on the primary colour. Content
 * connects it to the view model: it passes the view model and nav controller to HandleNavigation,
 * shows the view model's message and forwards clicks with the current context. The stateless
 * composable only draws its arguments, so the preview feeds it directly.
 */
package org.valnoria.ldstools.ux.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.digitalrecommend.barcode.LightraysTop

public object SecurityMessageScreen {
  /**
   * The default view model comes from Hilt, scoped to the current navigation back stack entry.
   */
  @Composable
  public fun Content(navController: NavController, viewModel: SecurityMessageViewModel = hiltViewModel()) {
    // Read here during composition, since the click lambda below cannot read a CompositionLocal.
    val context = LocalContext.current
    HandleNavigation(viewModel, navController)
    // Calls the top-level function of the same name, not this object.
    SecurityMessageScreen(viewModel.message, onButtonClicked = { viewModel.onButtonClicked(context) })
  }
}

@Composable
fun SecurityMessageScreen(message: SecurityMessage, onButtonClicked: () -> Unit) {

    // Primary background, which is why the text and button are coloured onPrimary.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.primary)
    ) {
        LightraysTop(Modifier.fillMaxWidth())

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Center aligns lines within the text's own width; the text itself sits at the
            // column's start.
            Text(text = stringResource(message.messageId), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onPrimary)

            // Full width plus Arrangement.End puts the OK button at the column's end edge.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp, bottom = 8.dp),
                Arrangement.End,
                Alignment.Top
            ) {

                TextButton(onClick = onButtonClicked, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onPrimary)) {
                    Text(text = stringResource(R.string.ok))
                }
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun SecurityMessagePreview() {
    AppTheme {
        SecurityMessageScreen(
            message = SecurityMessage.INFO_UNAVAILABLE,
            onButtonClicked = {}
        )
    }
}
