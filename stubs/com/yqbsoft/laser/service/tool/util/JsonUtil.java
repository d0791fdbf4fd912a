// Stand-in for the maker's utility library, which no registry serves: hands on to Jackson.
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {

    private static final JsonUtil NORMAL = new JsonUtil(JsonInclude.Include.ALWAYS);
    private static final JsonUtil NON_NULL = new JsonUtil(JsonInclude.Include.NON_NULL);
    private static final JsonUtil NON_DEFAULT = new JsonUtil(JsonInclude.Include.NON_DEFAULT);

    private final ObjectMapper mapper;

    private JsonUtil(JsonInclude.Include include) {
        this.mapper = new ObjectMapper().setSerializationInclusion(include)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    public static JsonUtil buildNonNullBinder() {
        return NON_NULL;
    }

    public static JsonUtil buildNonDefaultBinder() {
        return NON_DEFAULT;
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
