/*
 * Items on the membership info screen that respond to a tap.
 */
package org.valnoria.ldstools.model.ui

enum class MembershipInfoClickableItem {
    TEMPLE_RECOMMEND,
    PRIOR_UNIT,
}
