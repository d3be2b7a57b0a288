package org.valnoria.ldstools.webservice.directory.memberdetails

/**
 * Temple reference carried in member details.
 */
class DtoTemple {
    /**
     * The name of the temple
     */
    var templeName: String? = null

    /**
     * The id/alpha code for the temple
     */
    var templeAlphaCode: String? = null
}
