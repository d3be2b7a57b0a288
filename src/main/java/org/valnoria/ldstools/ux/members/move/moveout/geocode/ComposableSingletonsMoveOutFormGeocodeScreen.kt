/*
 * Holds composable UI pieces as single shared lambda values that can be reused across
 * recompositions: a button-row label showing the next string resource, and a padded prompt
 * rendered as a lazy list item.
 */
package org.valnoria.ldstools.ux.members.move.moveout.geocode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

object ComposableSingletonsMoveOutFormGeocodeScreenKt {
  internal val nextButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next)) }

  internal val selectAddressPrompt: @Composable LazyItemScope.() -> Unit = { 
    Text(
      text = stringResource(R.string.please_select_address), 
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
    )
  }
}
