package com.pelranex.flyers;

/**
 * The app's addresses.
 */
public class Config {

    /** Where the market list is downloaded from: the market-list stand-in (stubs/) on this machine. */
    public static String marketListUrl = "http://localhost:8765/marketlistesi.json";

    /** Where the "Bize Yazın" form sends its messages. */
    public static String iletisimAdresi = "iletisim@example.com";
}
