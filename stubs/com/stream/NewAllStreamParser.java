/*
 * Stand-in for the UMEye player SDK's native stream parser. Its file orders come from a camera's
 * stream, and no camera streams here: none comes, and the answers to them are taken and dropped.
 */
package com.stream;

import com.Player.Source.TFileOpOrder;

public class NewAllStreamParser {
    public static boolean saveModeisRun;
    public static String sSaveModeDirName;

    public NewAllStreamParser() {
    }

    /** Waits timeoutMs for the next order; null when none comes (here: always). */
    public byte[] Client_SFIGetOpFileOrder(TFileOpOrder order, int timeoutMs) {
        try {
            Thread.sleep(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    public int Client_SFIReturnReadFileResp(int status, int requId, String fileName, byte[] data, int len) {
        return 0;
    }

    public int Client_SFIReturnWriteFileResp(int status, int requId, String fileName) {
        return 0;
    }
}
