/*
 * Shared shape that lets people and missionaries both appear as directory entries with common
 * display fields.
 */
package org.valnoria.ldstools.database.member.entities.directory

interface DirectoryItem {
    val uuid: String
    val displayName: String
    val sortName: String
    val unitNumber: Long
    val viewPhoto: Boolean
    val photoEnabled: Boolean
    val subText: List<String?>
}
