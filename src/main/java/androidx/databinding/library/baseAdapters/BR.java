package androidx.databinding.library.baseAdapters;

/** The base adapters library's BR (its AAR ships the mapper but not this class): only _all. */
public class BR {
  public static final int _all = 0;
}
