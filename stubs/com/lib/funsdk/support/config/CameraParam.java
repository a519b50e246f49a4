/* Stand-in for the XM camera SDK (FunSDK): the camera picture config (flip and mirror). */
package com.lib.funsdk.support.config;

public class CameraParam extends BaseConfig {
    public static final String CONFIG_NAME = "Camera.Param";
    private boolean pictureFlip;
    private boolean pictureMirror;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public void setPictureFlip(boolean flip) {
        this.pictureFlip = flip;
    }

    public void setPictureMirror(boolean mirror) {
        this.pictureMirror = mirror;
    }
}
