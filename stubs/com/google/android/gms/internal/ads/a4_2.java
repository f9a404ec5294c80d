// Stand-in for an ads SDK internal type; only its name is used.
package com.google.android.gms.internal.ads;

public class a4_2<T> {
}
