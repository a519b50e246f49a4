/*
 * Describes a room by name, family id, creator id, creation time and id, and holds the DeviceList
 * entries placed in it. The list is stored and returned as the same reference passed to the
 * constructor or setDevices, so changes made through getDevices show up in this room.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable {
    /**
     * Serializing a room also serializes its devices, which are Serializable, as are their
     * NewDevice and NPort members.
     */
    private static final long serialVersionUID = 1L;
    String name;
    String family_id;
    String creator_id;
    String create_time;
    String id;
    ArrayList<DeviceList> devices;

    public Room() {
        super();
    }

    public Room(String name, String family_id, String creator_id,
            String create_time, String id, ArrayList<DeviceList> devices) {
        super();
        this.name = name;
        this.family_id = family_id;
        this.creator_id = creator_id;
        this.create_time = create_time;
        this.id = id;
        this.devices = devices;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public ArrayList<DeviceList> getDevices() {
        return devices;
    }

    public String getFamily_id() {
        return family_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setDevices(ArrayList<DeviceList> devices) {
        this.devices = devices;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the device list through ArrayList.toString, which calls DeviceList.toString for
        // each entry, so the output grows with the number of devices.
        return "Room [name=" + name + ", family_id=" + family_id
                + ", creator_id=" + creator_id + ", create_time=" + create_time
                + ", id=" + id + ", devices=" + devices + "]";
    }

}
