package au0;

/** A Parcelable that carries an object and hands it back (Parceler's wrapper, under the name generated code imports). */
public interface ParcelWrapper<T> extends org.parceler.ParcelWrapper<T> {
}
