package errors;

/**
 * A failure as the data layer reports it (remote or local source); the message says what failed.
 */
public abstract class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
