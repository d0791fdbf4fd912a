// Stand-in for the maker's utility library, which no registry serves: hands on to Jackson.
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {

    private final ObjectMapper mapper;

    private JsonUtil(JsonInclude.Include include) {
        this.mapper = new ObjectMapper().setSerializationInclusion(include)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil(JsonInclude.Include.ALWAYS);
    }

    public static JsonUtil buildNonNullBinder() {
        return new JsonUtil(JsonInclude.Include.NON_NULL);
    }

    public static JsonUtil buildNonDefaultBinder() {
        return new JsonUtil(JsonInclude.Include.NON_DEFAULT);
    }

    public String toJson(Object object) {
        try {
            return this.mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        try {
            return this.mapper.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
