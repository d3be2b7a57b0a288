/*
 * Pairs an epoch value with a flag saying whether it is supported.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

data class DtoEpochSupport(
    val epoch: Long = 0,
    val supported: Boolean = false
)
