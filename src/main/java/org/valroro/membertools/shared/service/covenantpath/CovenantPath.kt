/*
 * Declares Ktor type-safe resource classes for the /v5/covenant-paths API. Each nested class holds
 * its parent as a constructor property, so the Resources plugin joins the path segments in order.
 * For example, Members.Id(id = "42") resolves to /v5/covenant-paths/members/42.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/covenant-paths")
internal class CovenantPath {
    @Serializable
    @Resource("family")
    internal class Family(private val parent: CovenantPath = CovenantPath()) {
        @Serializable
        @Resource("{id}")
        internal class Id(private val parent: Family = Family(), private val id: String)
    }

    @Serializable
    @Resource("investigators")
    internal class Investigators(private val parent: CovenantPath = CovenantPath()) {
        @Serializable
        @Resource("{id}")
        internal class Id(private val parent: Investigators = Investigators(), private val id: String)
    }

    @Serializable
    @Resource("members")
    internal class Members(private val parent: CovenantPath = CovenantPath()) {
        @Serializable
        @Resource("{id}")
        internal class Id(private val parent: Members = Members(), private val id: String)
    }

    /**
     * The segment is used exactly as written, so ReturningMembers() maps to
     * /v5/covenant-paths/returning-members.
     */
    @Serializable
    @Resource("returning-members")
    internal class ReturningMembers(private val parent: CovenantPath = CovenantPath()) {
        @Serializable
        @Resource("{id}")
        internal class Id(private val parent: ReturningMembers = ReturningMembers(), private val id: String)
    }
}
