/*
 * Enumerates contact data kinds, from birthday and photos to address and coordinates.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

enum class ContactDataType {
    BIRTH_DAY_AND_MONTH,
    INDIVIDUAL_PHOTO,
    PHONE,
    EMAIL,
    HOUSEHOLD_PHOTO,
    ADDRESS,
    COORDINATES,
}
