/*
 * Mirrors each emitted empty-state mode onto the empty text view's visibility, suspending the
 * caller until the flow completes.
 */
package org.valnoria.ldstools.ux.temple.list

import android.view.View
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.EmptyStateMode

/**
 * Every mode except DISABLED shows the text; DISABLED uses GONE, so the view takes no layout
 * space.
 */
internal suspend fun AllTemplesListFragment.collectEmptyState(flow: Flow<EmptyStateMode>) = flow
    .collect { mode ->
        binding.emptyTextView.visibility =
                if (mode != EmptyStateMode.DISABLED) View.VISIBLE else View.GONE
    }
