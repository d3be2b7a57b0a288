/*
 * Turns a member-details DtoIndividual into domain records: an optional Marriage, one optional
 * Ordinance per dated ordinance type, and a list of priesthood ordinations. Each method reads only
 * the dto and the individual's id and builds a new object with apply. Most methods return null
 * when their source date is missing, so callers must handle null. Every ordinance copies
 * individual.id when it is built, so the individual should already have its id set.
 */
package org.valnoria.ldstools.webservice.directory.parser

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.marriage.Marriage
import org.valnoria.ldstools.domain.ordinance.Ordinance
import org.valnoria.ldstools.domain.types.OrdinanceType
import org.valnoria.ldstools.domain.types.PriesthoodOffice
import org.valnoria.ldstools.webservice.directory.memberdetails.DtoIndividual

class MemberDetailsParser {

    /**
     * Returns null unless marriageDate is set. Spouse fields are filled only when spouseInfo
     * exists, and in that case a null member flag is stored as false.
     */
    fun parseMarriage(dto: DtoIndividual): Marriage? {
        val marriageDate = dto.marriageDate
        if (marriageDate != null) {
            return Marriage().apply {
                performedDate = marriageDate
                location = dto.marriagePlace
                country = dto.marriageCountry
                dto.spouseInfo?.let { spouseInfo ->
                    spouseMrn = spouseInfo.mrn
                    spouseName = spouseInfo.formattedName
                    spouseBirthDate = spouseInfo.getBirthDate()
                    spouseMember = spouseInfo.member ?: false
                }
            }
        } else {
            return null
        }
    }

    fun parseBaptism(dto: DtoIndividual, individual: Individual): Ordinance? {
        val baptismDate = dto.baptismDate
        if (baptismDate != null) {
            return Ordinance().apply {
                ordinanceType = OrdinanceType.BAPTISM
                individualId = individual.id
                performedDate = baptismDate
            }
        } else {
            return null
        }
    }

    fun parseConfirmation(dto: DtoIndividual, individual: Individual): Ordinance? {
        val confirmationDate = dto.confirmationDate
        if (confirmationDate != null) {
            return Ordinance().apply {
                ordinanceType = OrdinanceType.CONFIRMATION
                individualId = individual.id
                performedDate = confirmationDate
            }
        } else {
            return null
        }
    }

    fun parseEndowment(dto: DtoIndividual, individual: Individual): Ordinance? {
        val endowmentDate = dto.endowmentDate
        if (endowmentDate != null) {
            return Ordinance().apply {
                ordinanceType = OrdinanceType.ENDOWMENT
                individualId = individual.id
                performedDate = endowmentDate
                // The temple name is assigned only when present, so a missing name leaves
                // performedBy at the Ordinance default instead of writing null.
                dto.endowmentTemple?.templeName?.let { performedBy = it }
            }
        } else {
            return null
        }
    }

    /**
     * Unlike the other parsers, this one can return an ordinance with a null performedDate. For
     * example, no date with bornInCovenant true or null still yields SEAL_PARENT with
     * performedDate null, and performedBy is taken from the temple, which may also be null.
     */
    fun parseSealToParents(dto: DtoIndividual, individual: Individual): Ordinance? {
        val sealedToParentsDate = dto.sealedToParentsDate
        // Skipped only when there is no date and bornInCovenant is explicitly false
        if (sealedToParentsDate != null || dto.bornInCovenant != false) {
            return Ordinance().apply {
                ordinanceType = OrdinanceType.SEAL_PARENT
                individualId = individual.id
                performedDate = sealedToParentsDate
                performedBy = dto.sealedToParentsTemple?.templeName
            }
        } else {
            return null
        }
    }

    fun parseSealToSpouse(dto: DtoIndividual, individual: Individual): Ordinance? {
        val sealedToCurrentSpouseDate = dto.sealedToCurrentSpouseDate
        if (sealedToCurrentSpouseDate != null) {
            return Ordinance().apply {
                ordinanceType = OrdinanceType.SEAL_SPOUSE
                individualId = individual.id
                performedDate = sealedToCurrentSpouseDate
                // Both the temple and its name are null-checked, so performedBy is written only
                // with a real name.
                dto.sealedToCurrentSpouseTemple?.let { templeInfo ->
                    templeInfo.templeName?.let { performedBy = it }
                }
            }
        } else {
            return null
        }
    }

    /**
     * A missing office list gives an empty list. Entries without an office code are dropped by
     * mapNotNull. Each remaining code is mapped to a PriesthoodOffice and then to an
     * OrdinanceType, and the ordination date and ordainer are copied as they are, possibly null.
     */
    fun parsePriesthoodOrdinations(dto: DtoIndividual, individual: Individual): List<Ordinance> {
        val priesthoodOffices = dto.priesthoodOffices ?: return emptyList()
        return priesthoodOffices.mapNotNull { dtoPriesthoodOffice ->
            dtoPriesthoodOffice.priesthoodOffice?.let { officeCode ->
                val priesthoodOffice = PriesthoodOffice.findByOfficeCode(officeCode)
                createOrdinance(
                    individual,
                    OrdinanceType.findByPriesthoodOffice(priesthoodOffice),
                    dtoPriesthoodOffice.ordinationDate,
                    dtoPriesthoodOffice.ordainedBy
                )
            }
        }
    }

    /**
     * The this. prefixes are needed because the parameters share the property names; individualId
     * has no such clash.
     */
    private fun createOrdinance(
        individual: Individual,
        ordinanceType: OrdinanceType,
        performedDate: DateTime?,
        performedBy: String?
    ): Ordinance = Ordinance().apply {
        this.ordinanceType = ordinanceType
        individualId = individual.id
        this.performedDate = performedDate
        this.performedBy = performedBy
    }
}
