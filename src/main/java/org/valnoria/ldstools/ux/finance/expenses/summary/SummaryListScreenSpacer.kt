package org.valnoria.ldstools.ux.finance.expenses.summary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Empty trailing list item that keeps the last row clear of overlapping content
val spacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(0.dp, 64.dp)) }
