/*
 * The move direction requested through the route. DEFAULT preselects no page.
 */
package org.valnoria.ldstools.ux.members.move

enum class MoveRecordType {
    DEFAULT,
    IN,
    OUT,
}
