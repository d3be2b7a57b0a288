/*
 * One named report line whose actual and potential counts default to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoQuarterlyReportEntry(

    var actual: Int? = null,

    var name: String = "",

    var potential: Int? = null
)
