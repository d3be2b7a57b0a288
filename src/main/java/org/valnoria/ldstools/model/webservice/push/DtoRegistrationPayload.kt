/*
 * Holds the user id nested inside a push registration request.
 */
package org.valnoria.ldstools.model.webservice.push

data class DtoRegistrationPayload(var userId: String = "")
