/*
 * Parses a JSON string in full ISO-8601 date-time form into a Joda DateTime, the counterpart of
 * DateTimeStringSerializer.
 */
package org.valnoria.ldstools.api.dto;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeStringDeserializer extends JsonDeserializer<DateTime> {
    /**
     * Text that does not match this date, time and offset pattern makes parseDateTime throw
     * IllegalArgumentException.
     */
    public static final DateTimeFormatter FORMATTER = ISODateTimeFormat.dateTime();

    @Override
    public DateTime deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // The instant is kept, but the result is moved into the default zone, so the offset
        // written in the text is not retained.
        return FORMATTER.parseDateTime(jp.getValueAsString("UTF-8"));
    }
    
}
