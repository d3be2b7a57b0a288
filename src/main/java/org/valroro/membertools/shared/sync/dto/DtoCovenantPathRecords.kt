package org.valroro.membertools.shared.sync.dto

/**
 * The body of the covenant path list endpoints: a JSON array of records (the same body that
 * readMemberCovenantPathRecords and readInvestigatorCovenantPathRecords decode).
 */
typealias DtoCovenantPathRecords = List<DtoCovenantPathRecord>
