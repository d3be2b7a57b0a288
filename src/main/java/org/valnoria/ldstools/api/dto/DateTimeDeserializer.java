/*
 * Reads a JSON number as epoch milliseconds and returns the matching Joda DateTime in the JVM's
 * default time zone.
 */
package org.valnoria.ldstools.api.dto;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.joda.time.DateTime;

public class DateTimeDeserializer extends JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // Input 0 gives the epoch instant, shown in the default zone.
        return new DateTime(jp.getLongValue());
    }
    
}
