/*
 * Serializable holder that lets a list of map locations travel inside a Bundle.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import java.io.Serializable
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoLocation

data class MapsResults(val locations: ArrayList<DtoLocation>) : Serializable
