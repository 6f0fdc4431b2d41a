/*
 * Holds one static map of named lists that any screen can read or fill.
 */
package com.sms.bestmessages.common;

import java.util.ArrayList;
import java.util.Map;

/**
 * Values shared across screens. cache stays null until something fills it.
 */
public class Globals {
    public static Map<String, ArrayList> cache;
}
