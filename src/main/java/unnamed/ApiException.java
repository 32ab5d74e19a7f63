/*
 * Checked exception that carries an integer error code next to its message and optional cause,
 * read back through getErrorCode.
 */
package unnamed;

/**
 * 自定义的错误消息.
 *
 */
public class ApiException extends Exception {

    private final int errorCode;

    public ApiException(int errorCode, @NonNull String msg, @Nullable Throwable cause) {
        super(msg, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
