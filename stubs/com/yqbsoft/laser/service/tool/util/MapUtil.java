// Stand-in for the maker's utility library, which no registry serves: only the members this program calls.
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

    public static boolean isNotEmpty(Map<?, ?> map) {
        return null != map && !map.isEmpty();
    }
}
