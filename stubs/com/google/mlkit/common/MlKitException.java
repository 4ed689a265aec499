// Stand-in for ML Kit's MlKitException: ML Kit is not served. A failed scan task carries one of these.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message) {
        super(message);
    }

    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }
}
