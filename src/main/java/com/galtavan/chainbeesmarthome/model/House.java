package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * One family (home) as the server lists it; passed between screens as the extra "house".
 */
public class House implements Serializable {
    /**
     * Fixed, so a House passed as an extra still deserializes after compatible changes.
     */
    private static final long serialVersionUID = 1L;
    String id;
    String name;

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
}
