/*
 * Unchecked error validate throws for an out-of-range year, month or day.
 */
package org.valroro.membertools.shared.sync.data.date

class PartialDateException(
    message: String,
) : RuntimeException(message)
