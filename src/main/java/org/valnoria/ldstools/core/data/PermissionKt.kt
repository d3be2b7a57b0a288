/*
 * Converts names to Permission values, dropping any name that has no exact match.
 */
package org.valnoria.ldstools.core.data

import org.valroro.membertools.shared.sync.data.Permission

fun List<String>.toPermissions(): List<Permission> =
    mapNotNull { try{Permission.valueOf(it)} catch(e: Exception){null} }
