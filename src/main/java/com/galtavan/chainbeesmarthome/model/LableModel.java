package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * 标签
 *  
 */
public class LableModel implements Serializable {
    /**
     * A fixed version id keeps serialized forms compatible as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    
    
	/**
	 * Fields are package-private, so classes in this package can read and write them directly
	 * without the accessors.
	 */
	String id ;
	String scene_label_type;
	String stat;
	String family_id;
	public String getFamily_id() {
        return family_id;
    }
    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }
    /**
     * Scene, device and port fields are kept as strings with no format checks.
     */
    String scene_id;
	String device_info_id;
	String port_number;
	String port_value;
	/**
	 * The only nested object here; it is a Cron, so it must stay serializable along with this
	 * class.
	 */
	Cron cron;
	String model;
	String name;
	public LableModel(){}
	/**
	 * The short form sets only id, type and stat and leaves every other field null.
	 */
	public LableModel(String id, String scene_label_type, String stat) {
		super();
		this.id = id;
		this.scene_label_type = scene_label_type;
		this.stat = stat;
	}
	
	/**
	 * Arguments are assigned in declaration order; several are adjacent strings, so a swapped pair
	 * still compiles without error.
	 */
	public LableModel(String id, String scene_label_type, String stat,String family_id,
			String scene_id, String device_info_id, String port_number,
			String port_value, Cron cron, String model, String name) {
		super();
		this.id = id;
		this.scene_label_type = scene_label_type;
		this.stat = stat;
		this.family_id = family_id;
		this.scene_id = scene_id;
		this.device_info_id = device_info_id;
		this.port_number = port_number;
		this.port_value = port_value;
		this.cron = cron;
		this.model = model;
		this.name = name;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the cron
	 */
	public Cron getCron() {
		return cron;
	}
	/**
	 * @return the device_info_id
	 */
	public String getDevice_info_id() {
		return device_info_id;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the model
	 */
	public String getModel() {
		return model;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the port_number
	 */
	public String getPort_number() {
		return port_number;
	}
	/**
	 * @return the port_value
	 */
	public String getPort_value() {
		return port_value;
	}
	/**
	 * @return the scene_id
	 */
	public String getScene_id() {
		return scene_id;
	}
	/**
	 * @return the scene_label_type
	 */
	public String getScene_label_type() {
		return scene_label_type;
	}
	/**
	 * @return the stat
	 */
	public String getStat() {
		return stat;
	}
	/**
	 * @param cron the cron to set
	 */
	public void setCron(Cron cron) {
		this.cron = cron;
	}
	/**
	 * @param device_info_id the device_info_id to set
	 */
	public void setDevice_info_id(String device_info_id) {
		this.device_info_id = device_info_id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param model the model to set
	 */
	public void setModel(String model) {
		this.model = model;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param port_number the port_number to set
	 */
	public void setPort_number(String port_number) {
		this.port_number = port_number;
	}
	/**
	 * @param port_value the port_value to set
	 */
	public void setPort_value(String port_value) {
		this.port_value = port_value;
	}
	/**
	 * @param scene_id the scene_id to set
	 */
	public void setScene_id(String scene_id) {
		this.scene_id = scene_id;
	}
	/**
	 * @param scene_label_type the scene_label_type to set
	 */
	public void setScene_label_type(String scene_label_type) {
		this.scene_label_type = scene_label_type;
	}
	/**
	 * @param stat the stat to set
	 */
	public void setStat(String stat) {
		this.stat = stat;
	}
	
	
}
