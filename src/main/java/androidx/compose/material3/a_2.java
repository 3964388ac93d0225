package androidx.compose.material3;

/**
 * Helper a code shrinker outlined: value * multiplier / divisor + addend. zzgf grows its array
 * with d(size, 3, 2, 1), half as large again plus one.
 */
public final class a_2 {
    private a_2() {
    }

    public static int d(int value, int multiplier, int divisor, int addend) {
        return ((value * multiplier) / divisor) + addend;
    }
}
