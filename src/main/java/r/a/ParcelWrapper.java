package r.a;

/** A Parcelable wrapper around a model ({@link e_2}) under the name some wrappers implement. */
public interface ParcelWrapper<T> extends e_2<T> {
}
