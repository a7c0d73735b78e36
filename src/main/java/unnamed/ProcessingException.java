/*
 * Abstract checked exception base offering message, message-with-cause and cause-only
 * constructors.
 */
package unnamed;

public abstract class ProcessingException extends Exception {
    public ProcessingException(String msg) {
        super(msg);
    }

    public ProcessingException(String msg, Throwable th) {
        super(msg, th);
    }

    public ProcessingException(Throwable th) {
        super(th);
    }
}
