package com.galtavan.chainbeesmarthome.player;

/**
 * Text checks used by the forms.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Null or of length 0; blanks count as text. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Null, or nothing but white space. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isPhoneNumber(String s) {
        // matches needs the whole text to fit: "13800000000" passes, while a leading "+86", spaces
        // or 12 digits fail.
        return s != null && s.matches("1\\d{10}");
    }
}
