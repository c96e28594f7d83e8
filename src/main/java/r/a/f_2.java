package r.a;

import org.parceler.ParcelerRuntimeException;

/** A parcel that cannot be read back, such as one whose instances refer to each other in a loop. */
public class f_2 extends ParcelerRuntimeException {
    public f_2(String message) {
        super(message);
    }
}
