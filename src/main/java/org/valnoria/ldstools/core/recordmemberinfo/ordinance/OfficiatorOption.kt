/*
 * Five officiator scopes, widening from the member's household out to people outside the stake.
 */
package org.valnoria.ldstools.core.recordmemberinfo.ordinance

/**
 * Where the officiator of an ordinance is chosen from. Stored by name, so renaming a constant
 * breaks stored rows.
 */
enum class OfficiatorOption {
    MEMBER_OF_HOUSEHOLD,
    MEMBER_OF_WARD,
    MEMBER_OUTSIDE_OF_WARD,
    MEMBER_OF_STAKE,
    MEMBER_OUTSIDE_OF_STAKE,
}
