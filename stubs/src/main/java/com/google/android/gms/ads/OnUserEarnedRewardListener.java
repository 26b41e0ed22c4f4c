// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (a SAM interface), not served.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
