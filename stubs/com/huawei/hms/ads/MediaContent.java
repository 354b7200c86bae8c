package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei Ads SDK's media of an ad (ads are not loaded in this build).
 */
public interface MediaContent {
}
