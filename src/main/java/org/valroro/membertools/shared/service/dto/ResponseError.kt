/*
 * Declares ResponseError, an interface with no members that types can implement as a marker.
 */
package org.valroro.membertools.shared.service.dto

interface ResponseError {
}
