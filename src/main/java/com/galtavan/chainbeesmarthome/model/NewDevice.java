/*
 * Describes a device with text fields for online state, model, id and name, plus a list of NPort
 * entries that getPort searches by port number. The list is stored and returned as the same
 * reference that setPorts received.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class NewDevice implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Kept as a string; nothing here converts it to a boolean.
     */
    private String is_online;
    private String model;
    private String id;
    private String name;
    private ArrayList<NPort> ports;

    public String getId() {
        return id;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value of the first port whose number equals portNumber, or null when ports is unset or
     * nothing matches.
     */
    public String getPort(int portNumber) {
        if (ports != null) {
            Iterator<NPort> ite = ports.iterator();
            while (ite.hasNext()) {
                NPort nPort = ite.next();
                // Compares ints and returns on the first hit, so when two ports share a number the
                // earlier one wins, e.g. ports [(3,"on"),(3,"off")] and getPort(3) give "on".
                if (nPort.getPort_number() == portNumber)
                    return nPort.getPort_value();
            }
        }
        return null;
    }

    public ArrayList<NPort> getPorts() {
        return ports;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPorts(ArrayList<NPort> ports) {
        this.ports = ports;
    }

    @Override
    public String toString() {
        // Excludes ports, so a DeviceList printing this device shows no port data from it.
        return "NewDevice [id=" + id + ", name=" + name + ", model=" + model
                + ", is_online=" + is_online + "]";
    }

}
