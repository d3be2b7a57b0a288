package org.valnoria.ldstools.domain.temple

/**
 * Flags for the ordinanceClosureType column in the TEMPLE_CLOSURE table.
 * Values are bitmask values to allow multiple flags to be set. So each value MUST be a power of 2
 */
enum class OrdinanceClosureType(val flagValue: Long) {
    /**
     * NONE is its own bit, so a stored value of 0 matches no flag at all, not even NONE.
     */
    NONE(1),
    BAPTISM(2),
    INITIATORY(4),
    ENDOWMENT(8),
    SEALING(16)
}
