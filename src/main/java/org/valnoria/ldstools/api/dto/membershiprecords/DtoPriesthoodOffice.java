/*
 * Holds one priesthood ordination entry inside a DtoMembershipRecord, bound by Jackson in the same
 * way as the parent record. Unknown keys are skipped, the ordination date goes through
 * DateTimeDeserializer, and each accessor only stores or returns its field.
 */
package org.valnoria.ldstools.api.dto.membershiprecords;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.joda.time.DateTime;
import org.valnoria.ldstools.api.dto.DateTimeDeserializer;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoPriesthoodOffice {
    /**
     * A Long wrapper, so a missing code reads as null rather than zero.
     */
    private Long priesthoodOfficeCode;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime ordinationDate;
    private Boolean ratified;
    private String performedBy;
    private String performedByMrn;

    public DateTime getOrdinationDate() {
        return ordinationDate;
    }

    public void setOrdinationDate(DateTime ordinationDate) {
        this.ordinationDate = ordinationDate;
    }

    public String getPerformedBy() {
        return performedBy;
    }

    public void setPerformedBy(String performedBy) {
        this.performedBy = performedBy;
    }

    public String getPerformedByMrn() {
        return performedByMrn;
    }

    /**
     * Stored as given. Unlike the member ids in DtoMembershipRecord, this value is not passed
     * through formatMrn.
     */
    public void setPerformedByMrn(String performedByMrn) {
        this.performedByMrn = performedByMrn;
    }

    public Long getPriesthoodOfficeCode() {
        return priesthoodOfficeCode;
    }

    public void setPriesthoodOfficeCode(Long priesthoodOfficeCode) {
        this.priesthoodOfficeCode = priesthoodOfficeCode;
    }

    /**
     * May return null when the JSON lacked the key, so unboxing the result without a check can
     * throw.
     */
    public Boolean isRatified() {
        return ratified;
    }

    public void setRatified(Boolean ratified) {
        this.ratified = ratified;
    }
}
