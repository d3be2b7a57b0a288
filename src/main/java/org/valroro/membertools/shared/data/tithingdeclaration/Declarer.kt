/*
 * Who makes a tithing declaration: a leader or the member.
 */
package org.valroro.membertools.shared.data.tithingdeclaration

enum class Declarer {
    LEADER,
    MEMBER,
    ;

    companion object
}
