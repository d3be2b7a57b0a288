/*
 * Concrete row type for the person view, inheriting all column mapping.
 */
package org.valnoria.ldstools.domain.htvtpersonview

class HtvtPersonView : HtvtPersonViewBaseRecord()
