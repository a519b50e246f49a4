/* Stand-in for the UMEye player SDK's source frame (com.Player.Source.SourceFrame), placed where MP4Thread looks for it. */
package com.mp4.maker;

public class SourceFrame {
    /** 0 I-frame, 1 P-frame. */
    public int type;
    public byte[] iData;
}
