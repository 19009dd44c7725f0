// Stand-in for Google Play services (not served by any registry): marks a class whose name a
// shrinker must keep.
package com.google.android.gms.common.annotation;

public @interface KeepName {
}
