// Stand-in for the ad SDK's load type (com.bykv.vk.openvk.TTAdLoadType).
package com.bykv.vk.openvk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
