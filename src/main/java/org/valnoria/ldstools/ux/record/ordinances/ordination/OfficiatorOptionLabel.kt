/*
 * Maps every officiator option to a string resource id, which callers resolve to text themselves.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption

/**
 * The text shown for each officiator option in the officiator field and its option sheet.
 */
internal val OfficiatorOption.label: Int
    get() = when (this) {
        // With no else branch, a new OfficiatorOption constant breaks compilation until it gets a
        // label here.
        OfficiatorOption.MEMBER_OF_HOUSEHOLD -> R.string.officiator_member_of_household
        OfficiatorOption.MEMBER_OF_WARD -> R.string.officiator_member_of_ward
        OfficiatorOption.MEMBER_OUTSIDE_OF_WARD -> R.string.officiator_member_outside_of_ward
        OfficiatorOption.MEMBER_OF_STAKE -> R.string.officiator_member_of_stake
        OfficiatorOption.MEMBER_OUTSIDE_OF_STAKE -> R.string.officiator_member_outside_of_stake
    }
