// Stand-in for the ads SDK's NativeAdView; b is its delegate.
package com.google.android.gms.ads.nativead;

import app.media.NativeAdViewDelegate;

public class NativeAdView {
  public NativeAdViewDelegate b;
}
