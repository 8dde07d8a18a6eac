package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's ad request: the slot id and the user id. */
public class AdSlot {
    private final String codeId;
    private final String userID;

    private AdSlot(String codeId, String userID) {
        this.codeId = codeId;
        this.userID = userID;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private String userID;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, userID);
        }
    }
}
