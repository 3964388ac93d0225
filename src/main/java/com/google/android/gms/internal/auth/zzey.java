package com.google.android.gms.internal.auth;

import java.util.List;

/**
 * A list that can hand out a copy of itself with a given capacity.
 */
interface zzey extends List {
    /** A copy holding the same elements in room for {@code capacity} of them. */
    zzey zzd(int capacity);
}
