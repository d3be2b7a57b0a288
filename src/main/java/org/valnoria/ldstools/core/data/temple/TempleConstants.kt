/*
 * Holds one compile-time constant, a unit number typed as Long.
 */
package org.valnoria.ldstools.core.data.temple

object TempleConstants {
    const val SALT_LAKE_TEMPLE_UNIT_NUMBER = 790834L
}
