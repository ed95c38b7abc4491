/** Stand-in for the OpenMediation ad SDK's InitConfiguration and its Builder (not served here). */
package com.openmediation.sdk;

public final class InitConfiguration {
    private final String appKey;

    private InitConfiguration(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public static final class Builder {
        private String appKey;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** Nothing is preloaded by the stand-in. */
        public Builder preloadAdTypes(OmAds.AD_TYPE... types) {
            return this;
        }

        /** The stand-in keeps no SDK log. */
        public Builder logEnable(boolean enable) {
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(appKey);
        }
    }
}
