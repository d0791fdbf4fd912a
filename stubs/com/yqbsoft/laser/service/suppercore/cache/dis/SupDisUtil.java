// Stand-in for the maker's shared cache, which no registry serves: reads the cache from the JSON file
// named by the system property "supdis.file", {"map": {"key": {...}}}; null without one.
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

public class SupDisUtil {

    private static final ObjectMapper MAPPER =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static Object getMapJson(String map, String key, Class<?> clazz) {
        String file = System.getProperty("supdis.file");
        if (null == file) {
            return null;
        }
        try {
            JsonNode node = MAPPER.readTree(new File(file)).path(map).path(key);
            return node.isObject() ? MAPPER.treeToValue(node, clazz) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
