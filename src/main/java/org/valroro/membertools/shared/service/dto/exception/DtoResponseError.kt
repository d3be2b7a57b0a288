/*
 * Empty marker interface with no members, so any type can implement it.
 */
package org.valroro.membertools.shared.service.dto.exception

interface DtoResponseError
