/*
 * Exposes LDSAccountAuth's internal session check as a public call, forwarding the environment and
 * returning its AuthStatus unchanged.
 */
package org.valnoria.ldsaccount

class LDSAccountUtil(private val ldsAccountAuth: LDSAccountAuth,
                     private val credentialsManager: CredentialsManager,
                     private val log: LDSAccountLogger) {

    fun checkAuthenticatedConnection(ldsAccountEnvironment: LDSAccountEnvironment): AuthStatus {
        return ldsAccountAuth.checkAuthenticatedConnection(ldsAccountEnvironment)
    }

    companion object {
    }
}
