package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: the stand-in's ads always load, so none is made. */
public class LoadAdError {
}
