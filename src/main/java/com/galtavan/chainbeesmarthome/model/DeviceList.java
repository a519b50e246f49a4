/*
 * Pairs a NewDevice with its own list of NPort values, a display name, one port number and value
 * kept as text, a room id and a boolean tag. Values are looked up by integer port number through
 * getPort, while port_number and port_value hold a separate standalone pair as strings.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class DeviceList implements Serializable{
    /**
     * Fixed at 1 so serialized instances keep one stable class version as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private NewDevice device;
    private ArrayList<NPort> ports;
    private String name;
    private String port_number;
    private String port_value;
    private String room_id;
    /**
     * Starts false for every new instance; setTag is the only writer.
     */
    private boolean tag=false;
   
    
	public NewDevice getDevice() {
		return device;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the value of the first port whose number equals portNumber, or null when there are no ports
	 * or no match.
	 */
	public String getPort(int portNumber) {
		if(ports!=null){
			Iterator<NPort>ite=ports.iterator();
			while(ite.hasNext()){
				NPort nPort = ite.next();
				if(nPort.getPort_number() == portNumber)
					return nPort.getPort_value();
			}
		}
		return null;
	}
	public String getPort_number() {
		return port_number;
	}
	public String getPort_value() {
		return port_value;
	}
	public ArrayList<NPort> getPorts() {
		return ports;
	}
	public String getRoom_id() {
		return room_id;
	}
	public boolean isTag(){
		return tag;
	}
	public void setDevice(NewDevice device) {
		this.device = device;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPort_number(String port_number) {
		this.port_number = port_number;
	}
	public void setPort_value(String port_value) {
		this.port_value = port_value;
	}
	public void setPorts(ArrayList<NPort> ports) {
		this.ports = ports;
	}
	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}
	public void setTag(boolean b){
		tag = b;
	}
	@Override
	public String toString() {
		// Leaves out tag, and prints the device through NewDevice.toString, which omits that
		// device's own ports.
		return "DeviceList [device=" + device + ", ports=" + ports + ", name="
				+ name + ", port_number=" + port_number + ", port_value="
				+ port_value + ", room_id=" + room_id + "]";
	}
   
}
