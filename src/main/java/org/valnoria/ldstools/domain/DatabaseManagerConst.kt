/*
 * Holds the base database names; DatabaseManager and AppDatabaseConfig derive each sync copy's
 * name by prefixing "sync-" to one of these.
 */
package org.valnoria.ldstools.domain

object DatabaseManagerConst {
    const val LDSTOOLZ_DATABASE_NAME = "ldstoolz"
    const val ADDITIONAL_UNITS_DATABASE_NAME = "additional_units"
    const val TEMPLE_DETAILS_DATABASE_NAME = "temple_details"
    const val TEMPLE_SCHEDULE_DATABASE_NAME = "temple_schedule"
    const val MISSIONARY_REFERRALS_DATABASE_NAME = "missionary_referrals"
    const val TIPS_DATABASE_NAME = "tips"
}
