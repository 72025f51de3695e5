package com.cydedor.roomdisplay.data.network.models.response.platform;

/**
 * A platform (workspace) the signed-in user belongs to. selected is kept by the app for the
 * platform list and is not sent by the server.
 */
public class Platform {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
