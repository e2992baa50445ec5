package com.zes.tools;

/**
 * Stand-in for the operations SDK's tools (outside code, not served anywhere).
 */
public class KindnessTools {

    /**
     * The first count capital letters, "ABCD" for 4.
     */
    public static String getCharacters(int count) {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(0, count);
    }
}
