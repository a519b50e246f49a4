/*
 * Wraps one device port: a byte id, a raw value as bytes, a value-type code and, for ports that
 * take commands, parallel arrays of operate value names and bytes. The valueTo methods decode the
 * raw bytes and fall back to -1 or null when available() reports a null or empty value.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.UnsupportedEncodingException;

public class Port {
	public static final byte VALUETYPE_BYTE = (byte)1;
	public static final byte VALUETYPE_INT = (byte)2;
	public static final byte VALUETYPE_LONG = (byte)3;
	public static final byte VALUETYPE_TEXT = (byte)4;
	public static final byte VALUETYPE_ARRAY = (byte)5;
	
	private byte id;
	private boolean isOperatePort;
	private String name;
	private String[] operateValueNames;
	private byte[] operateValues;
	private byte valueType;
	private byte[] value;
	
	public Port(byte portId, byte[] portValue){
		id = portId;
		value = portValue;
	}
	
	public boolean available(){
		return value != null && value.length > 0;
	}
	
	public byte getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	
	public String[] getOperateValueNames() {
		return operateValueNames;
	}
	public byte[] getOperateValues() {
		return operateValues;
	}
	public byte[] getValue() {
		return value;
	}
	public byte getValueType() {
		return valueType;
	}
	public boolean isOperatePort() {
		return isOperatePort;
	}
	public void setId(byte id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOperatePort(boolean isOperatePort) {
		this.isOperatePort = isOperatePort;
	}
	public void setOperateValueNames(String[] operateValueNames) {
		this.operateValueNames = operateValueNames;
	}
	public void setOperateValues(byte[] operateValues) {
		this.operateValues = operateValues;
	}
	public void setValue(byte[] value) {
		this.value = value;
	}
	public void setValueType(byte valueType) {
		this.valueType = valueType;
	}
	
	public byte valueToByte(){
		byte result=(byte)-1;
		// Reads only the first byte, e.g. {0x05,0x07} gives 5, and a null or empty value gives -1.
		return available()?this.value[0]:result;
	}
	
	public int valueToInt(){
		int result=-1;
		available();
		return result;
	}
	
	/**
	 * Two bytes are read big-endian, e.g. {0x01,0x02} gives 0x0102 = 258; a single byte goes into
	 * the high half, so {0x01} gives 256; any other length stays -1.
	 */
	public short valueToShort() {
			short result = -1;
			if (available()) {
				switch (value == null ? 0 : value.length) {
				case 1:
					final int onlyByte = value[0] & 0xff;
					result = (short) ((onlyByte & 0xff) << 8);
					break;
				case 2:
					final int highByte = value[0] & 0xff;
					final int lowByte = value[1] & 0xff;
					result = (short) (lowByte & 0xff | (highByte & 0xff) << 8);
					break;
				default:
					break;
				}
			}
		return result;
	}
	
	public String valueToString(){
		try {
			// Decodes with the GBK charset; a null or empty value, or a runtime lacking GBK,
			// yields null.
			return available()?new String(this.value, "GBK"):null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
}
