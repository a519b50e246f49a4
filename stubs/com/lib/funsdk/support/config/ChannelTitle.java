/* Stand-in for the XM camera SDK (FunSDK): the channel title command. */
package com.lib.funsdk.support.config;

public class ChannelTitle extends BaseConfig {
    public static final String CONFIG_NAME = "ChannelTitle";
    private String channelTitle;

    public ChannelTitle() {
    }

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }
}
