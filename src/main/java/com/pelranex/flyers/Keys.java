package com.pelranex.flyers;

/**
 * Settings keys. String.valueOf of a constant is its name, which is the key in AppHelper's settings.
 */
public enum Keys {
    /** How many times the main screen was opened since the last rating answer. */
    puanVer,
    /** "1" once the user agreed to rate the app, "0" until then. */
    puanVerildi
}
