/*
 * Models a device as an id, a type id and an array of Port objects keyed by byte id, whose setup
 * is handed to PortConfigurator from the constructor. Lookups scan the array linearly by port id,
 * and getWritePorts derives and caches the subset flagged as operate ports.
 */
package com.galtavan.chainbeesmarthome.model;

import com.galtavan.chainbeesmarthome.player.PortConfigurator;

import java.util.ArrayList;

/**
 * 设备领域模型
 * 
 * 
 */
public class Device {
	private String id;
	private String typeId;
	private String name;
	private Port[] ports;
	private Port[] writePorts;
	private boolean select;

	public Device(String id, String typeId) {
		this.id = id;
		this.typeId = typeId;
		// Runs while the object is still being built, so name and select are unset when the
		// configurator sees this device.
		PortConfigurator.configurePorts(this);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Port getPort(byte portId) {
		if (ports != null) {
			for (Port port : ports) {
				if (port.getId() == portId) {
					return port;
				}
			}
		}
		return null;
	}

	public Port[] getPortList() {
		return ports;
	}

	public String getTypeId() {
		return typeId;
	}

	public Port[] getWritePorts() {
		// The subset is built once: a later setPortList does not clear writePorts, and when no
		// port is an operate port it stays null and the scan repeats on every call.
		if (writePorts == null && ports != null && ports.length > 0) {
			ArrayList<Port> list = new ArrayList<Port>();
			for (Port port : ports) {
				if (port.isOperatePort()) {
					list.add(port);
				}
			}
			int length = list.size();
			if (length > 0) {
				writePorts = new Port[length];
				list.toArray(writePorts);
			}
		}
		return writePorts;
	}

	public boolean isSelect() {
		return select;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPortList(Port[] ports) {
		this.ports = ports;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void updatePortValue(byte portId, byte[] value) {
		Port port = getPort(portId);
		if (port != null) {
			port.setValue(value);
		}
	}
}
