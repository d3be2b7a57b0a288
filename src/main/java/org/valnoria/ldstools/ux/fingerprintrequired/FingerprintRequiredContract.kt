/*
 * Declares the one callback the presenter uses to ask for sign-in.
 */
package org.valnoria.ldstools.ux.fingerprintrequired

class FingerprintRequiredContract {
    interface View {
        fun signIn()
    }
}
