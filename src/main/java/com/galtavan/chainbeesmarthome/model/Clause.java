/*
 * Holds one clause of a scene as plain strings: a clause type, the target device's id, a port
 * number and port value, plus a model and a name. Nothing here parses or checks the values, so the
 * port number stays text, unlike the int port number in NPort. The all-argument constructor and
 * the setters fill the same seven fields, and toString prints every field in declaration order so
 * an instance can be read in logs.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * 联动场景领域模型
 *
 */
public class Clause implements Serializable {

	String id;
	String clause_type;
	String device_info_id;
	String port_number;
	String port_value;
	String model;
	String name;
	
	public Clause() {
		super();
	}

	/**
	 * Stores each argument as given; null is accepted for any field and later shows up as "null"
	 * in toString.
	 */
	public Clause(String id, String clause_type, String device_info_id,
			String port_number, String port_value, String model, String name) {
		super();
		this.id = id;
		this.clause_type = clause_type;
		this.device_info_id = device_info_id;
		this.port_number = port_number;
		this.port_value = port_value;
		this.model = model;
		this.name = name;
	}

	public String getClause_type() {
		return clause_type;
	}

	public String getDevice_info_id() {
		return device_info_id;
	}

	public String getId() {
		return id;
	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public String getPort_number() {
		return port_number;
	}

	public String getPort_value() {
		return port_value;
	}

	public void setClause_type(String clause_type) {
		this.clause_type = clause_type;
	}

	public void setDevice_info_id(String device_info_id) {
		this.device_info_id = device_info_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModel(String model) {
		this.model = model;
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

	@Override
	public String toString() {
		return "Clause [id=" + id + ", clause_type=" + clause_type
				+ ", device_info_id=" + device_info_id + ", port_number="
				+ port_number + ", port_value=" + port_value + ", model="
				+ model + ", name=" + name + "]";
	}

}
