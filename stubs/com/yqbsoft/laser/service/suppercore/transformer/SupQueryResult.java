// Stand-in for the maker's query result, which no registry serves: only the members this program calls.
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

    private final List<T> list;
    private final PageTools pageTools;

    public SupQueryResult(List<T> list, int pageCount) {
        this.list = list;
        this.pageTools = new PageTools(pageCount);
    }

    public List<T> getList() {
        return list;
    }

    public PageTools getPageTools() {
        return pageTools;
    }

    public static class PageTools {
        private final int pageCount;

        PageTools(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
