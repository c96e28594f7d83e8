package android.support.v4.media;

/** Starts the text of a toString: a builder holding the class's opening words. */
public final class c_2 {

    private c_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
