// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt), so that the
// app's ad code runs.
package com.facebook.ads;

public class AdError {
}
