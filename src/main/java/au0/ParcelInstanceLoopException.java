package au0;

/** Reading a parcel met an instance that is still being built: the parcel cannot be read on. */
public class ParcelInstanceLoopException extends org.parceler.ParcelerRuntimeException {
    public ParcelInstanceLoopException(String message) {
        super(message);
    }
}
