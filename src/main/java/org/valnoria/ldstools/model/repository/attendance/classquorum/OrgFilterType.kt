/*
 * Lists the three organization filters, each carrying the string resource used as its all-entries
 * title.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class OrgFilterType(@StringRes val allClassesTitle: Int) {
    CLASSES_AND_QUORUMS(R.string.all_classes_and_quorums),
    CLASSES(R.string.all_classes),
    QUORUMS(R.string.all_quorums),
}
