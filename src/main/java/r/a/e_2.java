package r.a;

import org.parceler.ParcelWrapper;

/** A Parcelable wrapper around a model: getParcel gives the wrapped model back. */
public interface e_2<T> extends ParcelWrapper<T> {
}
