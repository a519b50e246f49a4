/* Stand-in for the XM camera SDK (FunSDK): common base of the device config objects. */
package com.lib.funsdk.support.config;

public abstract class BaseConfig {
    public abstract String getConfigName();
}
