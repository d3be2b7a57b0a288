/*
 * Carries a person's guid, which may be null, to whoever receives it.
 */
package org.valnoria.ldstools.event

class NewReferralSubmitted(val personGuid: String?)
