/*
 * Single shared writer that appends raw bytes to crash.log, opening and closing the file on every
 * call.
 */
package com.galtavan.chainbeesmarthome.player;

import java.io.File;
import java.io.FileOutputStream;

import com.galtavan.chainbeesmarthome.SmartHomeApp;

/**
 * Appends crash reports to crash.log in the app's files folder.
 */
public final class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized on the one instance, so concurrent calls append whole blocks one after another
     * instead of interleaving.
     */
    public synchronized void write(byte[] data) {
        try (FileOutputStream out = new FileOutputStream(
                new File(SmartHomeApp.getInstance().getFilesDir(), "crash.log"), true)) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
