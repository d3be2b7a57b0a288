/*
 * Contract for types exposing a numeric flag and title resource.
 */
package org.valnoria.ldstools.domain.types

interface TypeFlag {
    val flag: Long
    val titleResourceId: Int
}
