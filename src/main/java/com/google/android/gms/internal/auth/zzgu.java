package com.google.android.gms.internal.auth;

/**
 * Owner of zzgo entries. Writing a value through an entry first asks the owner whether it may
 * still change.
 */
class zzgu {
    /** Set once the owner no longer accepts writes. */
    boolean zza;

    /** Refuses the write when the owner is immutable. */
    static void zzi(zzgu owner) {
        if (owner.zza) {
            throw new UnsupportedOperationException();
        }
    }
}
