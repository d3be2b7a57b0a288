/*
 * Enumerates two geocode kinds: residential and mailing addresses.
 */
package org.valnoria.ldstools.ux.members.move

enum class GeocodeType {
    RESIDENTIAL,
    MAILING,
}
