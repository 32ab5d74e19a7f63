package unnamed;

import androidx.annotation.NonNull;

/** Holds an error of a given type. */
public final class ErrorHolder {
    private final ErrorType errorType;

    /**
     * errorType is fixed at construction, and ERROR is its only value.
     */
    public ErrorHolder(@NonNull ErrorType errorType) {
        this.errorType = errorType;
    }

    @NonNull
    public ErrorType getErrorType() {
        return errorType;
    }

    /** The type of the error. */
    public enum ErrorType {
        ERROR
    }
}
