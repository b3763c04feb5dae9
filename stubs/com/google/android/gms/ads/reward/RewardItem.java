package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' RewardItem: the stand-in video never rewards, so none is made.
 */
public interface RewardItem {
}
