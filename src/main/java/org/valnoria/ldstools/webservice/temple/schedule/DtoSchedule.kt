/*
 * Holds endowment and baptism schedule entries, each list empty by default.
 */
package org.valnoria.ldstools.webservice.temple.schedule

class DtoSchedule {
    var endowment: List<DtoEndowment> = ArrayList()
    var baptism: List<DtoBaptism> = ArrayList()
}
