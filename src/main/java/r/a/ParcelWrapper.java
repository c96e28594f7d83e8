package r.a;

/** A Parcelable wrapper around a model (Parceler's wrapper) under the name some wrappers implement. */
public interface ParcelWrapper<T> extends org.parceler.ParcelWrapper<T> {
}
