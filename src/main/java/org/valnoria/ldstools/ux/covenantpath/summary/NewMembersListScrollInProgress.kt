/*
 * Returns a lambda that reads the filter chips' isScrollInProgress anew on every call.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.ScrollState

private fun NewMembersListScrollInProgress(filterChipScrollState: ScrollState) =
    { filterChipScrollState.isScrollInProgress }
