/* Stand-in for the UMEye player SDK: a file order from the stream parser (0 read, 1 write). */
package com.Player.Source;

public class TFileOpOrder {
    public int iOrderId;
    public int iRequId;
    public String sFileName;
    public int iFileDataLen;

    public TFileOpOrder() {
    }
}
