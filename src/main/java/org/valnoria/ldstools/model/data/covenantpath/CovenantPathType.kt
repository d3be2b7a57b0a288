/*
 * Enumerates covenant path types, each paired with a label in analtyicsName.
 */
package org.valnoria.ldstools.model.data.covenantpath

enum class CovenantPathType(val analtyicsName: String) {
    UNKNOWN(""), // 0
    NEW_MEMBER("New Member"), // 1
    PERSON_BEING_SERVED("Person Being Taught"), // 2
}
