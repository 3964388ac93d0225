/*
 * Array-backed random-access list that keeps its elements in zzb[0..zzc) and grows the array when
 * it fills up. Every mutator calls zza() first and bumps modCount after changing the contents,
 * while get, set and remove check indices through zzg. zze returns one shared empty instance built
 * in the static block. zzd copies the contents into a new instance with a larger backing array.
 */
package com.google.android.gms.internal.auth;

import androidx.compose.material3.a_2;

import java.util.Arrays;
import java.util.RandomAccess;

final class zzgf extends zzdq implements RandomAccess {
    /**
     * Shared empty instance returned by zze; its backing array has length zero.
     */
    private static final zzgf zza;
    private Object[] zzb;
    /**
     * Count of live elements; slots of zzb at or beyond this index are not part of the list.
     */
    private int zzc;

    static {
        zzgf emptyList = new zzgf(new Object[0], 0);
        zza = emptyList;
        // zzb() is called once here, before the instance can be reached through zze.
        emptyList.zzb();
    }

    /**
     * Builds the exception message, for example "Index:5, Size:3"; 35 is only the builder's
     * starting capacity.
     */
    private final String zzf(int i) {
        int size = this.zzc;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(size);
        return sb.toString();
    }

    /**
     * Valid element indices are 0 to zzc-1, so an index equal to the size is rejected here, unlike
     * in add(int, Object).
     */
    private final void zzg(int i) {
        if (i < 0 || i >= this.zzc) {
            throw new IndexOutOfBoundsException(zzf(i));
        }
    }

    @Override
    public final void add(int i, Object element) {
        zza();
        // An insert position may equal the size, which appends; with size 3, positions 0 to 3 are
        // accepted.
        if (i >= 0) {
            int size = this.zzc;
            if (i <= size) {
                Object[] array = this.zzb;
                // With spare capacity, the elements from i onward shift one slot right inside the
                // same array.
                if (size < array.length) {
                    System.arraycopy(array, i, array, i + 1, size - i);
                } else {
                    // When the array is full, a new one is allocated with a length from a_2.d, and
                    // the elements are copied around the gap at i, so no second shift is needed.
                    Object[] grown = new Object[a_2.d(size, 3, 2, 1)];
                    System.arraycopy(array, 0, grown, 0, i);
                    System.arraycopy(this.zzb, i, grown, i + 1, this.zzc - i);
                    this.zzb = grown;
                }
                this.zzb[i] = element;
                this.zzc++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(zzf(i));
    }

    @Override
    public final Object get(int i) {
        zzg(i);
        return this.zzb[i];
    }

    @Override
    public final Object remove(int i) {
        zza();
        zzg(i);
        Object[] array = this.zzb;
        Object removed = array[i];
        int size = this.zzc;
        // Removing the last element needs no shift; otherwise the tail moves one slot left over
        // the removed element.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, (size - i) - 1);
        }
        this.zzc--;
        modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object element) {
        zza();
        zzg(i);
        Object[] array = this.zzb;
        Object previous = array[i];
        array[i] = element;
        modCount++;
        return previous;
    }

    @Override
    public final zzey zzd(int i) {
        if (i < this.zzc) {
            throw new IllegalArgumentException();
        }
        Object[] copyOf = Arrays.copyOf(this.zzb, i);
        return new zzgf(copyOf, this.zzc);
    }

    private zzgf(Object[] elements, int size) {
        this.zzb = elements;
        this.zzc = size;
    }

    @Override
    public final boolean add(Object element) {
        zza();
        int size = this.zzc;
        Object[] array = this.zzb;
        // When full, capacity grows to size*3/2+1, so 10 becomes 16 and the shared empty array's 0
        // becomes 1.
        if (size == array.length) {
            this.zzb = Arrays.copyOf(array, ((size * 3) / 2) + 1);
        }
        Object[] target = this.zzb;
        int index = this.zzc;
        this.zzc = index + 1;
        target[index] = element;
        modCount++;
        return true;
    }

    public static zzgf zze() {
        return zza;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.zzc;
    }

    /**
     * Starts with capacity 10 and no elements.
     */
    public zzgf() {
        this(new Object[10], 0);
    }
}
