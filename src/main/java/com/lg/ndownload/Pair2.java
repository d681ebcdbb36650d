/*
 * Immutable serializable pair with value equality on both components, used for the per-block
 * values in DownloadEntry.
 */
package com.lg.ndownload;

import java.util.Objects;

class Pair2<F, S> implements java.io.Serializable {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<A, B>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) return false;
        Pair2 p = (Pair2) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // Null components hash as 0 and the two hashes are XORed, so (a, b) and (b, a) share a
        // hash while still comparing unequal.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
