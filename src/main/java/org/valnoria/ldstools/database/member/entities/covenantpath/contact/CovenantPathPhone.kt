/*
 * Mutable phone entry for a recordId; its defaults give an empty number of type OTHER.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.contact

import org.valnoria.ldstools.core.data.phone.PhoneType

class CovenantPathPhone(
    var recordId: String = "",
    var number: String = "",
    var type: PhoneType = PhoneType.OTHER,
)
