// Stand-in for the ad SDK's init config (com.bykv.vk.openvk.TTVfConfig); kept, not used to load anything.
package com.bykv.vk.openvk;

public class TTVfConfig {
    public String appId;
    public String appName;
    public boolean debug;

    public static class Builder {
        private final TTVfConfig config = new TTVfConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        /**
         * This setter and the next five ignore their arguments. The SDK's builder records each
         * value in the config it builds.
         */
        public Builder useTextureView(boolean use) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder needClearTaskReset(String... activities) { return this; }
        public Builder asyncInit(boolean async) { return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public TTVfConfig build() { return config; }
    }
}
