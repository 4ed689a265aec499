// Stand-in for CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures): turns a value into
// a future of the next value.
package e0;

import com.google.common.util.concurrent.ListenableFuture;

public interface a {
    ListenableFuture apply(Object input) throws Exception;
}
