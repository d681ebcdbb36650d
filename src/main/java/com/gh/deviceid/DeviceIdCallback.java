package com.gh.deviceid;

/**
 * id 回调
 */
public interface DeviceIdCallback {
    /**
     * DeviceIdManager calls this on the main thread with the resolved id.
     */
    void onSuccess(String id);

    /**
     * @param errorMessage -可以设置为空
     */
    void onFailure(String errorMessage);
}
