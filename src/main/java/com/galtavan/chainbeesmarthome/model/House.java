package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * One family (home) as the server lists it; passed between screens as the extra "house".
 */
public class House implements Serializable {
    private static final long serialVersionUID = 1L;
    String id;
    String name;
    String creator_id;
    String create_time;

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

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
