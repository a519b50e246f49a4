/*
 * Holds one port reading as a name, an integer port number and a string value; DeviceList and
 * NewDevice match on port_number when asked for a value.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

public class NPort implements Serializable{
    
    private String name;
    private int port_number;
    private String port_value;
    
    
	public String getName() {
		return name;
	}
	public int getPort_number() {
		return port_number;
	}
	public String getPort_value() {
		return port_value;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPort_number(int port_number) {
		this.port_number = port_number;
	}
	public void setPort_value(String port_value) {
		this.port_value = port_value;
	}
	@Override
	public String toString() {
		// Joins labels and values with no separator, e.g. name "a", number 3, value "1" gives
		// "namea,port_number3,port_value1".
		return "name"+name+",port_number"+port_number+",port_value"+port_value;
	}
    
}
