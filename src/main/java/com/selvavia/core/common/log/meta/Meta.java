/*
 * Holds one device and app snapshot. Model, build and channel fields are final and set by the
 * constructor, while jnfj, dia, network and gid have setters so the same instance can be updated
 * in place. toMutableMap copies the current values into a new map on each call, so a setter called
 * later does not change a map that was already built.
 */
package com.selvavia.core.common.log.meta;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device and app fields sent with every event. MetaUtil builds it once and refreshes gid,
 * network and the encoded ids (jnfj, dia) when they change.
 */
public class Meta {
    private final String mac;
    private String jnfj;
    private final String model;
    private final String manufacturer;
    private String dia;
    private final int androidSdk;
    private final String androidVersion;
    private String network;
    private final String os;
    private String gid;
    private final String channel;
    private final String appVersion;
    private final String rom;

    /**
     * All arguments except androidSdk are Strings and are assigned purely by position, so two
     * swapped String arguments still compile and end up under each other's keys in toMutableMap.
     */
    public Meta(String mac, String jnfj, String model, String manufacturer, String dia, int androidSdk,
            String androidVersion, String network, String os, String gid, String channel,
            String appVersion, String rom) {
        this.mac = mac;
        this.jnfj = jnfj;
        this.model = model;
        this.manufacturer = manufacturer;
        this.dia = dia;
        this.androidSdk = androidSdk;
        this.androidVersion = androidVersion;
        this.network = network;
        this.os = os;
        this.gid = gid;
        this.channel = channel;
        this.appVersion = appVersion;
        this.rom = rom;
    }

    public String getMac() { return mac; }

    public String getJnfj() { return jnfj; }

    public void setJnfj(String jnfj) { this.jnfj = jnfj; }

    public String getModel() { return model; }

    public String getManufacturer() { return manufacturer; }

    public String getDia() { return dia; }

    public void setDia(String dia) { this.dia = dia; }

    public int getAndroidSdk() { return androidSdk; }

    public String getAndroidVersion() { return androidVersion; }

    public String getNetwork() { return network; }

    public void setNetwork(String network) { this.network = network; }

    public String getOs() { return os; }

    public String getGid() { return gid; }

    public void setGid(String gid) { this.gid = gid; }

    public String getChannel() { return channel; }

    public String getAppVersion() { return appVersion; }

    public String getRom() { return rom; }

    /** The fields under the keys the event log uses for them, for a request body's "device". */
    public Map<String, Object> toMutableMap() {
        // LinkedHashMap keeps insertion order, so iteration yields the keys in the order they are
        // put here, from android_version to rom. It also accepts null values, so a null field
        // still produces its key, mapped to null.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("android_version", androidVersion);
        // androidSdk is boxed to an Integer and is the only value in the map that is not a String.
        map.put("android_sdk_version", androidSdk);
        map.put("app_version", appVersion);
        map.put("channel", channel);
        map.put("dia", dia);
        map.put("gid", gid);
        map.put("jnfj", jnfj);
        map.put("mac", mac);
        // The key is "manufacture" while the field is manufacturer; renaming either one changes
        // the name under which this value is sent.
        map.put("manufacture", manufacturer);
        map.put("model", model);
        map.put("network", network);
        map.put("os", os);
        map.put("rom", rom);
        return map;
    }
}
