/*
 * Defines two composable lambdas for the custom lists screen as top-level values, so each is
 * created once and then reused.
 */
package org.valnoria.ldstools.ux.customlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Shows the rounded group-add icon, using the new_list string resource as its content description.
 */
internal val newListIcon: @Composable () -> Unit =
    @Composable { Icon(Icons.Rounded.GroupAdd, stringResource(R.string.new_list)) }

/**
 * Draws nothing, for slots that must be filled but should stay empty.
 */
internal val emptyContent: @Composable () -> Unit =
    @Composable { }
