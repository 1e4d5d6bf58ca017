/*
 * Generic paging wrapper carrying counts, the current page number and that page's items.
 */
package com.bralatro.qfyyx.model;

import java.util.List;

public class PageBean<T> {
    public int totalCount;
    public int pageSize;
    public int totalPage;
    public int currPage;
    public List<T> list;
}
