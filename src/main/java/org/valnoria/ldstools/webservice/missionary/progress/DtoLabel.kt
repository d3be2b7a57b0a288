/*
 * Gson DTO holding one label's date as an unparsed string.
 */
package org.valnoria.ldstools.webservice.missionary.progress

class DtoLabel {
    var date: String? = null
}
