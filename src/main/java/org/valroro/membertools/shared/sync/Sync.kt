package org.valroro.membertools.shared.sync

/**
 * Maps false to null, so a false flag acts like an absent value.
 */
private fun Boolean.nullIfFalse(): Boolean? =
    when (this) {
        true -> true
        false -> null
    }

/**
 * Maps an empty list to null, so an empty list acts like an absent value.
 */
private fun <E> List<E>.nullIfEmpty(): List<E>? =
    when (isNotEmpty()) {
        true -> this
        false -> null
    }
