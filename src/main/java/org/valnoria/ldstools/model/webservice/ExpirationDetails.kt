/*
 * Holds whether something is expiring and, when known, its date.
 */
package org.valnoria.ldstools.model.webservice

import java.time.LocalDate

data class ExpirationDetails(val expiring: Boolean, val date: LocalDate?)
