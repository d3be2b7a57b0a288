/*
 * Event contact data; email, name and phone all default to empty strings.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.calendar

data class DtoEventContact(var email: String = "", var name: String = "", var phone: String = "")
