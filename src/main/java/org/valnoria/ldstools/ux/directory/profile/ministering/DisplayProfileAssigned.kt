/*
 * Shared contract that lets assigned households and individuals be listed by display name.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

interface DisplayProfileAssigned {
    val displayName: String
}
