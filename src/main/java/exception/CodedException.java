/*
 * Checked exception that carries an integer error code. The message must be non-empty, and the
 * cause constructor always sets the code to 13.
 */
package exception;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(@RecentlyNonNull String message, int code) {
        super(message);
        // The check runs after the super call, so an empty message throws here and this object is
        // never returned.
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = code;
    }

    public CodedException(@RecentlyNonNull String message, Exception cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = 13;
    }
}
