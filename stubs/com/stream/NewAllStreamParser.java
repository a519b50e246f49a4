/*
 * Stand-in for the UMEye player SDK's native stream parser. Its file orders come from a queue
 * (queueOrder) and the answers to them are kept (readResponses, writeResponses).
 */
package com.stream;

import com.Player.Source.TFileOpOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NewAllStreamParser {
    public static boolean saveModeisRun;
    public static String sSaveModeDirName;

    private final LinkedBlockingQueue<Object[]> orders = new LinkedBlockingQueue<Object[]>();
    /** Answers given to read orders: status, request id, file name, data. */
    public final List<Object[]> readResponses = new ArrayList<Object[]>();
    /** Answers given to write orders: status, request id, file name. */
    public final List<Object[]> writeResponses = new ArrayList<Object[]>();

    public NewAllStreamParser() {
    }

    /** Queues an order (0 read, 1 write with data; a write without data deletes the file). */
    public void queueOrder(int orderId, int requId, String fileName, byte[] data) {
        TFileOpOrder order = new TFileOpOrder();
        order.iOrderId = orderId;
        order.iRequId = requId;
        order.sFileName = fileName;
        order.iFileDataLen = data == null ? 0 : data.length;
        orders.add(new Object[]{order, data == null ? new byte[0] : data});
    }

    /** Fills order with the next queued one and returns its data; null when none comes within timeoutMs. */
    public byte[] Client_SFIGetOpFileOrder(TFileOpOrder order, int timeoutMs) {
        Object[] next;
        try {
            next = orders.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        if (next == null) {
            return null;
        }
        TFileOpOrder queued = (TFileOpOrder) next[0];
        order.iOrderId = queued.iOrderId;
        order.iRequId = queued.iRequId;
        order.sFileName = queued.sFileName;
        order.iFileDataLen = queued.iFileDataLen;
        return (byte[]) next[1];
    }

    public synchronized int Client_SFIReturnReadFileResp(int status, int requId, String fileName, byte[] data, int len) {
        byte[] copy = new byte[Math.max(0, Math.min(len, data == null ? 0 : data.length))];
        if (copy.length > 0) {
            System.arraycopy(data, 0, copy, 0, copy.length);
        }
        readResponses.add(new Object[]{status, requId, fileName, copy});
        return 0;
    }

    public synchronized int Client_SFIReturnWriteFileResp(int status, int requId, String fileName) {
        writeResponses.add(new Object[]{status, requId, fileName});
        return 0;
    }
}
