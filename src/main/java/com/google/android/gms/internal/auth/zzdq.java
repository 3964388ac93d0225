package com.google.android.gms.internal.auth;

import java.util.AbstractList;

/**
 * Base of the growable lists: starts mutable, and once made immutable every write is refused.
 */
abstract class zzdq extends AbstractList implements zzey {
    private boolean zza = true;

    /** Called before each write; refuses it once the list is immutable. */
    protected final void zza() {
        if (!this.zza) {
            throw new UnsupportedOperationException();
        }
    }

    /** Makes the list immutable for good. */
    public final void zzb() {
        this.zza = false;
    }
}
