/*
 * Kinds of restriction that RestrictionMap can record for a country.
 */
package org.valnoria.ldstools.database.form.entities.address

enum class RestrictionType {
    MOVE_RECORDS_IN,
    REFERRALS,
}
