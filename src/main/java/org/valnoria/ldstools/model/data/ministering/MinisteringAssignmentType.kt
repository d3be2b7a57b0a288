/*
 * Names three assignment kinds: UNKNOWN, HOUSEHOLD and INDIVIDUAL.
 */
package org.valnoria.ldstools.model.data.ministering

enum class MinisteringAssignmentType {
    UNKNOWN,
    HOUSEHOLD,
    INDIVIDUAL,
}
