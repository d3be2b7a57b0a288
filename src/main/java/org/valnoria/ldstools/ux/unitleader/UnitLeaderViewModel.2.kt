package org.valnoria.ldstools.ux.unitleader

import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader

/**
 * A leader without a display name yields null, so callers never see one with a blank name.
 */
val DtoUnitLeader.leader: Leader?
    get() = displayName?.let { displayName ->
        val position = position
        // Phone entries lacking a number are dropped, not kept empty; a null list becomes an empty
        // one.
        val phones: List<LeaderPhone> = phones?.mapNotNull { dtoPhone ->
            dtoPhone.number?.let { number ->
                LeaderPhone(
                    number = number,
                    // unknown or missing phone types fall back to OTHER
                    type = dtoPhone.type?.let { type ->
                        try {
                            // The name must match exactly, case included, or valueOf throws.
                            PhoneType.valueOf(type)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: PhoneType.OTHER,
                )
            }
        }.orEmpty()
        val email = email


        Leader(
            displayName = displayName,
            position = position,
            phones = phones,
            email = email,
        )
    }
