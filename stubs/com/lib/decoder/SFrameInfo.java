/*
 * Stand-in for the UMEye player SDK's frame header (com.Player.Source.SFrameInfo), placed where
 * VideoDecoder looks for it: params[1] frame kind (1 video), params[2] sub-kind (0 I-frame),
 * params[9] width, params[10] height.
 */
package com.lib.decoder;

public class SFrameInfo {
    public int[] params = new int[11];
}
