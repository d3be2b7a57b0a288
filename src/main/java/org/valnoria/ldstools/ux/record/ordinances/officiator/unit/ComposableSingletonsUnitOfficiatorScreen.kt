/*
 * Holds one composable lambda that shows the no-member-data string as full-width text, padded 16
 * dp on every side, inside a column scope.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

/**
 * This class is responsible for holding cached Composable lambda expressions.
 */
internal object ComposableSingletonsUnitOfficiatorScreenKt {
  /**
   * Exposed as a plain Java field with no getter, so every caller reads the same lambda instance.
   */
  @JvmField
  val noMemberDataText: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.list_item_no_member_data),
      modifier = Modifier.fillMaxWidth().padding(all = 16.0.dp),
    )
  }
}
