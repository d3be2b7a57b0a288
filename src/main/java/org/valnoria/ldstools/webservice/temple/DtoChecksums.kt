/*
 * Holds the temple and schedule checksum strings that the checksums call returns.
 */
package org.valnoria.ldstools.webservice.temple

class DtoChecksums {
    var temple: String? = null
    var schedule: String? = null
}
