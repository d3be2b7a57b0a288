/*
 * Empty service interface; its companion object lets extensions attach to MapsService.Companion.
 */
package org.valroro.membertools.shared.service.map

interface MapsService {

    companion object

}
