/*
 * Pairs a sender's display name with an optional individual UUID, which may be null.
 */
package org.valnoria.ldstools.core.message

import org.valnoria.ldstools.core.data.individual.IndividualUuid

data class Sender(
    val name: String,
    val uuid: IndividualUuid?,
)
