// Stand-in for an ads SDK internal type; only its name is used.
package com.google.android.gms.internal.ads;

public class p1_2 {
}
