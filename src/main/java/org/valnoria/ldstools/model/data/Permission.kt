/*
 * Enum of edit and view rights over contact, coordinates, photo and membership data.
 */
package org.valnoria.ldstools.model.data

enum class Permission {
    EDIT_CONTACT,
    EDIT_COORDINATES,
    EDIT_PHOTO,
    VIEW_PHOTO,
    VIEW_MEMBERSHIP_INFO,
}
