// Stand-in for the UMP SDK's FormError: getMessage() is its message.
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
