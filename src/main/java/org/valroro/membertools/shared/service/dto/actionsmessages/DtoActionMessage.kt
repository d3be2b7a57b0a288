/*
 * Models one action or message record as a kotlinx-serializable data class, with nested link,
 * sender and about objects. Every field is nullable, so a null value is accepted for any of them.
 */
package org.valroro.membertools.shared.service.dto.actionsmessages

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Only dueDate and expirationDate go through PartialDateSerializer; sentDate and
 * replyExpirationDate stay plain strings. The private replyExpirationDate is still a constructor
 * property, so it takes part in serialization and equals.
 */
@Serializable
public data class DtoActionMessage (
    public val id:String?,
    public val parentId:String?,
    public val subject:String?,
    public val body:String?,
    public val link:DtoLink?,
    public val from:DtoMessageSender?,
    public val type:String?,
    public val action:String?,
    public val category:String?,
    public val completable:Boolean?,
    public val about:DtoActionAbout?,
    public val unread:Boolean?,
    public val cleared:Boolean?,
    public val sentDate:String?,
    @Serializable(with = PartialDateSerializer::class) public val dueDate : PartialDate?,
    @Serializable(with = PartialDateSerializer::class) public val expirationDate : PartialDate?,
    private val replyExpirationDate: String?
)
