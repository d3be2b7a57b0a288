/*
 * Path categories, each paired with a fixed text value in analtyicsName.
 */
package org.valnoria.ldstools.core.data.covenantpath

enum class CovenantPathType(
    val analtyicsName: String,
) {
    UNKNOWN(""),
    NEW_MEMBER("New Member"),
    PERSON_BEING_SERVED("Person Being Taught"),
    RETURNING_MEMBERS("Returning Member"),
}
