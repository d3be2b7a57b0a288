/*
 * The missionary list's filter choices; each entry holds the string resource ID of its label,
 * which is resolved through a Context or stringResource.
 */
package org.valnoria.ldstools.ux.missionary.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class MissionaryFilter(@StringRes val text: Int) {
    ASSIGNED(R.string.assigned_missionaries),
    WARD(R.string.ward_missionaries),
    SERVING(R.string.serving_missionaries),
}
