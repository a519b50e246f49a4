/* Stand-in for the XM camera SDK's byte-text helper com.basic.G (a small working replacement). */
package com.basic;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class G {

    /** The bytes up to the first 0 byte, as UTF-8 text. */
    public static String ToString(byte[] data) {
        if (data == null) {
            return "";
        }
        return new String(data, 0, length(data, 0, data.length), StandardCharsets.UTF_8);
    }

    /** The bytes from off, at most len, up to the first 0 byte, as GB2312 text. */
    public static String ToGB2312(byte[] data, int off, int len) {
        if (data == null) {
            return "";
        }
        return new String(data, off, length(data, off, len), Charset.forName("GB2312"));
    }

    private static int length(byte[] data, int off, int len) {
        int n = 0;
        while (n < len && off + n < data.length && data[off + n] != 0) {
            n++;
        }
        return n;
    }
}
