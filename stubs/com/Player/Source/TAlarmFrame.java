/* Stand-in for the UMEye player SDK: one alarm sent by a camera. */
package com.Player.Source;

public class TAlarmFrame {
    public String AlarmInfo;
}
