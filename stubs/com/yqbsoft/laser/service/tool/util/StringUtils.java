// Stand-in for the maker's utility library, which no registry serves: only the members this program calls.
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }
}
