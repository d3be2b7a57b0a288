/*
 * Pairs a checksum string with the returned list of temple details.
 */
package org.valnoria.ldstools.webservice.temple

class DtoTempleDetailsResponse {
    var checksum: String? = null
    var list: List<DtoTempleDetails> = ArrayList()
}
