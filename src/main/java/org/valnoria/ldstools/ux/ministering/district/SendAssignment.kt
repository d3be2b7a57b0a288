/*
 * Lists the two ways an assignment can be sent: text or email.
 */
package org.valnoria.ldstools.ux.ministering.district

enum class SendAssignment {
    TEXT,
    EMAIL
}
