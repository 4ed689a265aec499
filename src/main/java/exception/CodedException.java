package exception;

import androidx.annotation.RecentlyNonNull;

import w6.n_2;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(@RecentlyNonNull String message, int code) {
        super(message);
        n_2.f("Provided message must not be empty.", message);
        this.errorCode = code;
    }

    public CodedException(@RecentlyNonNull String message, Exception cause) {
        super(message, cause);
        n_2.f("Provided message must not be empty.", message);
        // Wrapped causes always get error code 13; callers cannot pick a code with this
        // constructor.
        this.errorCode = 13;
    }
}
