package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

/**
 * One page of a paged list; the items are under "items".
 */
public class BaseItemsResponse<T> {
    private List<T> items;

    public List<T> getData() {
        return items;
    }

    public void setData(List<T> items) {
        this.items = items;
    }
}
