/* Stand-in for the UMEye player SDK's decoder parameters (com.Player.Source.SDecParam), placed where VideoDecoder looks for it. */
package com.lib.decoder;

public class SDecParam {
    public static int st_00_type;
    public static int st_01_width;
    public static int st_02_height;

    public SDecParam() {
    }
}
