/*
 * Assigns a fixed port layout to a device according to its type id, then labels each port with a
 * localized name, a value type and, for switchable ports, the byte values and captions a user can
 * choose from. The first chain of type checks replaces the device's port list with a fresh array.
 * The second pass walks whatever list the device then holds and fills in metadata by port id.
 * Types not matched by the first chain keep their existing list, and the second pass changes
 * nothing for them. Names come from SmartHomeApp string resources, so the application instance
 * must exist.
 */
package com.galtavan.chainbeesmarthome.player;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.model.Port;

/**
 * 端口配置器
 */
public final class PortConfigurator {

    public static final void configurePorts(Device device) {

        // Calling equals on the literal means a null type id falls through every branch without an
        // exception.
        if ("0E00010000000012".equals(device.getTypeId())) {
            // A fresh array is built on each call, so any names or settings held by the previous
            // port objects are discarded. Ids are cast to byte and must stay within -128..127; the
            // largest used here is 111.
            Port[] portList = new Port[13];
            portList[0] = new Port((byte) 1, null);
            portList[1] = new Port((byte) 6, null);
            portList[2] = new Port((byte) 101, null);
            portList[3] = new Port((byte) 102, null);
            portList[4] = new Port((byte) 103, null);
            portList[5] = new Port((byte) 104, null);
            portList[6] = new Port((byte) 105, null);
            portList[7] = new Port((byte) 106, null);
            portList[8] = new Port((byte) 107, null);
            portList[9] = new Port((byte) 108, null);
            portList[10] = new Port((byte) 109, null);
            portList[11] = new Port((byte) 110, null);
            portList[12] = new Port((byte) 111, null);
            // The list is set only after every slot is filled, so the second pass never meets a
            // null element.
            device.setPortList(portList);
        } else if ("0E00010000000002".equals(device.getTypeId())) {
            // Same layout as the type above without port 111, giving 12 ports.
            Port[] portList = new Port[12];
            portList[0] = new Port((byte) 1, null);
            portList[1] = new Port((byte) 6, null);
            portList[2] = new Port((byte) 101, null);
            portList[3] = new Port((byte) 102, null);
            portList[4] = new Port((byte) 103, null);
            portList[5] = new Port((byte) 104, null);
            portList[6] = new Port((byte) 105, null);
            portList[7] = new Port((byte) 106, null);
            portList[8] = new Port((byte) 107, null);
            portList[9] = new Port((byte) 108, null);
            portList[10] = new Port((byte) 109, null);
            portList[11] = new Port((byte) 110, null);
            device.setPortList(portList);
        } else if ("0E00010000000003".equals(device.getTypeId())) {
            // Seven ports: the base ports 1 and 6 plus 101 to 105.
            Port[] portList = new Port[7];
            portList[0] = new Port((byte) 1, null);
            portList[1] = new Port((byte) 6, null);
            portList[2] = new Port((byte) 101, null);
            portList[3] = new Port((byte) 102, null);
            portList[4] = new Port((byte) 103, null);
            portList[5] = new Port((byte) 104, null);
            portList[6] = new Port((byte) 105, null);
            device.setPortList(portList);
        } else if ("0e00010000000006".equals(device.getTypeId())) {
            Port[] portList = new Port[7];
            portList[0] = new Port((byte) 101, null);
            portList[1] = new Port((byte) 102, null);
            portList[2] = new Port((byte) 103, null);
            portList[3] = new Port((byte) 104, null);
            portList[4] = new Port((byte) 105, null);
            portList[5] = new Port((byte) 106, null);
            portList[6] = new Port((byte) 107, null);
            device.setPortList(portList);
        } else if ("0E00010000000A03".equals(device.getTypeId())) {
            // A single port, 102.
            Port[] portList = new Port[1];
            portList[0] = new Port((byte) 102, null);
            device.setPortList(portList);
        }

        // Reached for every device; for an unmatched type that already has a list, the loop runs
        // but no branch applies.
        if (device.getPortList() != null) {
            for (Port port : device.getPortList()) {
                // typeId is read again for each port; the branches below mirror the type checks
                // above.
                String typeId = device.getTypeId();
                // Types 12 and 02 share one switch; type 02 has no port 111, so case 111 only
                // takes effect for type 12.
                if ("0E00010000000012".equals(typeId) || "0E00010000000002".equals(typeId)) {
                    // The byte id is widened to int for the case labels; ids 1 to 111 are positive
                    // bytes, so each label can match.
                    switch (port.getId()) {
                        case 1:
                            // Ports 1 and 6 get only a name and value type, with no operate
                            // values, so they are not marked operable.
                            port.setName(SmartHomeApp.getInstance().getString(R.string.total_power));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            break;
                        case 6:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.relay));
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                        case 101:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity1));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            // Operate values pair with operate value names by index: byte 1 is
                            // captioned value_on and byte 0 value_off.
                            byte[] values = new byte[]{(byte) 1, (byte) 0};
                            port.setOperateValues(values);
                            port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.value_on), SmartHomeApp.getInstance().getString(R.string.value_off)});
                            port.setOperatePort(true);
                            break;
                        case 102:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity2));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            values = new byte[]{(byte) 1, (byte) 0};
                            port.setOperateValues(values);
                            port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.value_on), SmartHomeApp.getInstance().getString(R.string.value_off)});
                            port.setOperatePort(true);
                            break;
                        case 103:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity3));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            // Four choices paired by index: 4 with value_level1, 3 with
                            // value_level2, 2 with value_level3 and 1 with value_automatic.
                            values = new byte[]{(byte) 4, (byte) 3, (byte) 2, (byte) 1};
                            port.setOperateValues(values);
                            port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.value_level1), SmartHomeApp.getInstance().getString(R.string.value_level2), SmartHomeApp.getInstance().getString(R.string.value_level3), SmartHomeApp.getInstance().getString(R.string.value_automatic)});
                            port.setOperatePort(true);
                            break;
                        case 104:
                            // 只有0E00010000000012类型配置此端口
                            if ("0E00010000000012".equals(typeId)) {
                                port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity4));
                                port.setValueType(Port.VALUETYPE_BYTE);
                                // Order is reversed from the on/off ports: byte 0 maps to
                                // value_no_content and byte 1 to value_there_have.
                                values = new byte[]{(byte) 0, (byte) 1};
                                port.setOperateValues(values);
                                port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.value_no_content), SmartHomeApp.getInstance().getString(R.string.value_there_have)});
                                port.setOperatePort(true);
                            }
                            // For type 02 port 104 is left untouched, so its name stays as
                            // constructed and its value type is not set here.
                            break;
                        case 105:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity5));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            values = new byte[]{(byte) 1, (byte) 0};
                            port.setOperateValues(values);
                            port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.value_on), SmartHomeApp.getInstance().getString(R.string.value_off)});
                            port.setOperatePort(true);
                            break;
                        case 106:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity6));
                            // Ports 106 to 108 are integer readings with no operate values, so
                            // they are not operable.
                            port.setValueType(Port.VALUETYPE_INT);
                            break;
                        case 107:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity7));
                            port.setValueType(Port.VALUETYPE_INT);
                            break;
                        case 108:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity8));
                            port.setValueType(Port.VALUETYPE_INT);
                            break;
                        case 109:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity9));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            values = new byte[]{(byte) 1, (byte) 0};
                            port.setOperateValues(values);
                            port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.value_on), SmartHomeApp.getInstance().getString(R.string.value_off)});
                            port.setOperatePort(true);
                            break;
                        case 110:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_electricity10));
                            // Port 110 is a text reading.
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                        case 111:
                            // Port 111 reuses the circuit_switch2 string and, having no operate
                            // values, is not operable.
                            port.setName(SmartHomeApp.getInstance().getString(R.string.circuit_switch2));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            break;
                    }
                } else if ("0E00010000000003".equals(typeId)) {
                    // For type 03 each port gets only a name and value type; none is made
                    // operable.
                    switch (port.getId()) {
                        case 1:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.total_power));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            break;
                        case 6:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.relay));
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                        case 101:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.circuit_switch1));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            break;
                        case 102:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.current));
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                        case 103:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.humidity));
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                        case 104:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.circuit_switch2));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            break;
                        case 105:
                            port.setName(SmartHomeApp.getInstance().getString(R.string.voltage));
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                    }
                } else if ("0e00010000000006".equals(typeId)) {
                    // Type 06 sets value types only; names are left as constructed, and any
                    // unlisted id falls to default unchanged.
                    switch (port.getId()) {
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 107:
                            port.setValueType(Port.VALUETYPE_TEXT);
                            break;
                        case 106:
                            port.setValueType(Port.VALUETYPE_BYTE);
                            break;
                        default:
                            break;
                    }
                } else if ("0E00010000000A03".equals(typeId)) {
                    switch (port.getId()) {
                        case 102:
                            // The lone port of this type is operable, with byte 1 captioned
                            // light_on and byte 0 light_off.
                            byte[] values = new byte[]{(byte) 1, (byte) 0};
                            port.setName(SmartHomeApp.getInstance().getString(R.string.way_of_lights2));
                            port.setValueType(Port.VALUETYPE_BYTE);
                            port.setOperateValues(values);
                            port.setOperateValueNames(new String[]{SmartHomeApp.getInstance().getString(R.string.light_on), SmartHomeApp.getInstance().getString(R.string.light_off)});
                            port.setOperatePort(true);
                            break;
                    }
                }
            }
        }
    }
}
