/*
 * Builds a new ProgressRecordHeaderAdapter on every invocation, so no two calls share one
 * instance.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordHeaderAdapter

internal object ProgressRecordHeaderAdapterProvider : () -> ProgressRecordHeaderAdapter {
    override fun invoke() = ProgressRecordHeaderAdapter()
}
