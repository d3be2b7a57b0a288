/*
 * Lists the contact kinds: individual or household phones and emails, addresses and coordinates.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

enum class ContactType {
    INDIVIDUAL_PHONE,
    HOUSEHOLD_PHONE,
    INDIVIDUAL_EMAIL,
    HOUSEHOLD_EMAIL,
    ADDRESS,
    COORDINATES,
}
