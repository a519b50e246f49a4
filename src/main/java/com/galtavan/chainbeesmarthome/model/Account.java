/*
 * Serializable bean holding one member's id, mobile number, role and user name, each with a getter
 * and a setter.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * One member of a family; the role is USER, MANAGER or CREATOR.
 */
public class Account implements Serializable {
    /**
     * Changing this value makes copies serialized under the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;
    String id;
    String mobile;
    /**
     * Held as raw text; nothing here checks it against the three roles.
     */
    String role;
    String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
