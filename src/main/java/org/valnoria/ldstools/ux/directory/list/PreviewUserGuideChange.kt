/*
 * UserGuide-change callback that accepts the new value and discards it.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.model.datastore.UserGuide

internal object PreviewUserGuideChange : (UserGuide) -> Unit {
    override fun invoke(it: UserGuide) {
    }
}
