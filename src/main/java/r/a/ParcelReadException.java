package r.a;

/** A parcel that cannot be read back ({@link f_2}), under the name some wrappers throw. */
public class ParcelReadException extends f_2 {
    public ParcelReadException(String message) {
        super(message);
    }
}
