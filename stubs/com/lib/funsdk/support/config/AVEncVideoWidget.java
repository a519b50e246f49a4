/* Stand-in for the XM camera SDK (FunSDK): the video overlay config (channel title and time title). */
package com.lib.funsdk.support.config;

public class AVEncVideoWidget extends BaseConfig {
    public static final String CONFIG_NAME = "AVEnc.VideoWidget";

    /** How one overlay is drawn into the encoded picture. */
    public static class Attribute {
        public boolean EncodeBlend = true;
    }

    public Attribute channelTitleAttribute = new Attribute();
    public Attribute timeTitleAttribute = new Attribute();
    private String channelTitle = "CAM01";

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}
