// Stand-in for the Okta auth-foundation SDK's ID-token hash claims (IdTokenAtHash, IdTokenDsHash),
// which the Maven registry does not serve; the tree's serializers beside them (IdTokenAtHashSerializer,
// IdTokenDsHashSerializer) read and write them. [seen] marks which optional fields were present.
package com.okta.authfoundation.client

internal class IdTokenAtHash(val atHash: String? = null) {
    constructor(seen: Int, atHash: String?) : this(if (seen and 1 != 0) atHash else null)
}

internal class IdTokenDsHash(val dsHash: String? = null) {
    constructor(seen: Int, dsHash: String?) : this(if (seen and 1 != 0) dsHash else null)
}
