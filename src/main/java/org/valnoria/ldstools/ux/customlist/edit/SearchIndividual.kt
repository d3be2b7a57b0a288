/*
 * Pairs a directory search hit with its photo and already-in-list flags.
 */
package org.valnoria.ldstools.ux.customlist.edit

import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual

data class SearchIndividual(val individual: DirectorySearchIndividual, val photoEnabled: Boolean, val isInList: Boolean)
