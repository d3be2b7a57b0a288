/*
 * Writes a Joda DateTime as an ISO-8601 string with milliseconds and offset, the form
 * DateTimeStringDeserializer reads back.
 */
package org.valnoria.ldstools.api.dto;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeStringSerializer extends JsonSerializer<DateTime> {
    public static final DateTimeFormatter FORMATTER = ISODateTimeFormat.dateTime();

    @Override
    public void serialize(DateTime value, JsonGenerator jgen, SerializerProvider provider) throws IOException,
            JsonProcessingException {
        // The printed offset comes from the value's own zone, so one instant can print differently
        // for values held in different zones.
        jgen.writeString(FORMATTER.print(value));
    }
}
