package r.a;

/** A parcel that cannot be read back (Parceler's runtime exception), under the name some wrappers throw. */
public class ParcelReadException extends org.parceler.ParcelerRuntimeException {
    public ParcelReadException(String message) {
        super(message);
    }
}
