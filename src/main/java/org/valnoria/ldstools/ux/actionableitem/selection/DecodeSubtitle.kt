/*
 * Applies urlDecode to a subtitle and returns null unchanged when the subtitle is null.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import org.valnoria.ldstools.urlDecode

suspend fun decodeSubtitle(subtitle: String?): String? = subtitle?.urlDecode()
