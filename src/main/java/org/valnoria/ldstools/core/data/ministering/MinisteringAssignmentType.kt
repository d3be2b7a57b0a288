/*
 * Lists the assignment kinds, with UNKNOWN as a catch-all value.
 */
package org.valnoria.ldstools.core.data.ministering

enum class MinisteringAssignmentType {
    UNKNOWN,
    HOUSEHOLD,
    INDIVIDUAL
}
