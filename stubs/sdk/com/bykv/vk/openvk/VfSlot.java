// Stand-in for the ad SDK's ad request (com.bykv.vk.openvk.VfSlot).
package com.bykv.vk.openvk;

public class VfSlot {
    public String codeId;
    public TTAdLoadType loadType;

    public static class Builder {
        private final VfSlot slot = new VfSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        /**
         * Both size setters drop their values, while the SDK's slot builder keeps them.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int widthPx, int heightPx) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { slot.loadType = type; return this; }
        public VfSlot build() { return slot; }
    }
}
