package com.elratro.module.manager.bean;

/**
 * One merchant category, parsed by Gson.
 */
public class CommunityMerchantsClassificationBean {

    private String id;
    private String name;
    /**
     * "1" when the category is ticked, "0" otherwise; toggled locally by the edit screen.
     */
    private String selected;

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

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
