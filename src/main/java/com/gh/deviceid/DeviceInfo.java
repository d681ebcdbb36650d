/*
 * Collects the six device fields that DeviceIdManager posts when it requests an id; the
 * constructor fills each field once from a private getter. Manufacturer and model come from
 * android.os.Build, while the mac, imei, imsi and androidId getters return fixed strings and read
 * nothing from the device.
 */
package com.gh.deviceid;

import android.content.Context;

public class DeviceInfo {

    public String imei;
    /**
     * mac
     */
    public String mac;
    /**
     * imsi
     */
    public String imsi;
    public String androidId;
    /**
     * 制造商
     */
    public String manufacture;
    /**
     * 型号
     */
    public String model;
    private Context context;

    public DeviceInfo(Context context) {
        this.context = context;

        imei = getImei();
        androidId = getAndroidId();
        mac = getMac();
        model = getModel();
        manufacture = getManufacture();
        imsi = getImsi();
    }

    private String getManufacture() {
        return android.os.Build.MANUFACTURER;
    }

    private String getModel() {
        return android.os.Build.MODEL;
    }




    private String getMac() {
        return "02:00:00:00:00:00";
    }

    private String getImei() {
        return "000000000000000";
    }

    /**
     * DeviceIdManager sends an empty value here as "no imsi".
     */
    private String getImsi() {
        return "";
    }

    private String getAndroidId() {
        return "";
    }

    @Override
    public String toString() {
        return "imei:" + imei
                + " + androidId:" + androidId
                + " + mac:" + mac
                + " + manufacture:" + manufacture
                + " + model:" + model
                + " + imsi:" + imsi;
    }
}
