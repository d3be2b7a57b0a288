/*
 * Fields match JSON keys by name. It holds the sacrament range as strings, plus labels and
 * contacts.
 */
package org.valnoria.ldstools.webservice.missionary.progress

class DtoTeachingPoolSummary {
    var sacramentStart: String? = null
    var sacramentEnd: String? = null

    var labels: List<DtoLabel>? = ArrayList()
    var contacts: List<DtoMissionaryContact>? = ArrayList()
}
