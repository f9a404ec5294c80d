// Stand-in for the ads SDK's immutable list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class zzfoj<E> extends ArrayList<E> {
}
