/*
 * Top-level teaching payload: a unit number and its auxiliaries, which nest districts,
 * companionships, assignments and teachers.
 */
package org.valnoria.ldstools.webservice.htvt

class DtoHomeAndVisitingTeaching {
    var unitNumber: Long? = 0
    var auxiliaries = emptyList<DtoAuxiliary>()
}
