/*
 * Pairs an individual's uuid with the preferred name read from stored header info.
 */
package org.valnoria.ldstools.model.repository

data class UserInfo(
    val uuid: String,
    val name: String
)
