/*
 * Map entry with a Comparable key and a mutable value, linked to an owning zzgu. Entries are
 * ordered by key alone, but equals and hashCode follow the Map.Entry contract over both key and
 * value, so an entry equals any Map.Entry with equal key and value. setValue calls zzgu.zzi on the
 * owner before it replaces the value.
 */
package com.google.android.gms.internal.auth;

import java.util.Map;

final class zzgo implements Map.Entry, Comparable {
    final zzgu zza;
    private final Comparable zzb;
    private Object zzc;

    /**
     * Null-tolerant equality: two nulls are equal, and null never equals a non-null value.
     */
    private static final boolean zzb(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        return this.zzb.compareTo(((zzgo) other).zzb);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return zzb(this.zzb, entry.getKey()) && zzb(this.zzc, entry.getValue());
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable key = this.zzb;
        int hashCode = key == null ? 0 : key.hashCode();
        Object value = this.zzc;
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        // The owner's zzi runs before the old value is swapped out and returned.
        zzgu.zzi(this.zza);
        Object previous = this.zzc;
        this.zzc = value;
        return previous;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.zzb);
        String valueText = String.valueOf(this.zzc);
        // Sized exactly for the key text, "=" and the value text, so "a=1" needs 3 characters.
        StringBuilder sb = new StringBuilder(keyText.length() + 1 + valueText.length());
        sb.append(keyText);
        sb.append("=");
        sb.append(valueText);
        return sb.toString();
    }

    public zzgo(zzgu owner, Comparable key, Object value) {
        this.zza = owner;
        this.zzb = key;
        this.zzc = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.zzb;
    }

    public final Comparable zza() {
        return this.zzb;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.zzc;
    }
}
