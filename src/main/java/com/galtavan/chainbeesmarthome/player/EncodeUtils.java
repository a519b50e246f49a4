package com.galtavan.chainbeesmarthome.player;

import java.security.MessageDigest;

/**
 * One-way encoding of passwords before they are sent: lower-case hex MD5 of the text's bytes.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(String text, String charsetName) {
        try {
            // An unknown charset name or null text also ends in the IllegalStateException below.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charsetName));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns negative bytes into 0..255, so every byte gives exactly two digits
                // (-1 gives ff, 10 gives 0a).
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
