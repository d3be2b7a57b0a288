/*
 * Buttons for membership info, each tied to a string resource for its title.
 */
package org.valnoria.ldstools.model.ui

import org.valnoria.ldstools.R

enum class MembershipInfoButton(val titleRes: Int) {
    RECORD_ORDINANCE(R.string.record_ordinance),
}
