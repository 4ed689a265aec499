/*
 * Turns a list of capture configs into submitted requests once a capture result arrives. Each
 * config is copied into a builder and adjusted, then recorded both as a completion future and as a
 * built config. A reusable image held by control.l can supply the capture result; otherwise the
 * template may be rewritten, and an AE flash override is added when a quirk applies. All built
 * configs are submitted together through control.v, and the returned future combines the
 * per-request futures.
 */
package app.tasks;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds and submits the capture requests after a capture result has arrived.
 */
public final class CaptureRequestsMapper implements e0.a {
    public final m0_2.c_2 controller;
    public final List captureRequests;
    /**
     * Compared with 0 to decide the AE mode override.
     */
    public final int requestType;

    public CaptureRequestsMapper(m0_2.c_2 controller, List captureRequests, int requestType) {
        this.controller = controller;
        this.captureRequests = captureRequests;
        this.requestType = requestType;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        final TotalCaptureResult totalCaptureResult = (TotalCaptureResult)o;
        final m0_2.c_2 pipeline = this.controller;
        final ArrayList list = new ArrayList<>();
        final ArrayList<b0.f0_2> list2 = new ArrayList<>();
        final Iterator iterator = this.captureRequests.iterator();
        final p_2 control = pipeline.c;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            final b0.f0_2 captureConfig = (b0.f0_2)iterator.next();
            final b0.f0_2.a builder = new b0.f0_2.a(captureConfig);
            b0.q_2 captureResult = null;
            final int template = captureConfig.c;
            // Reuse is tried only for template 5, when both control.l.c() and zslControl.b()
            // return false and g accepts the fetched image.
            if (template == 5 && !control.l.c()) {
                final n3_2 zslControl = control.l;
                if (!zslControl.b()) {
                    final androidx.camera.core.j_2 image = zslControl.f();
                    boolean reusable = false;
                    if (image != null) {
                        reusable = zslControl.g(image);
                    }
                    if (reusable) {
                        final z.n0_2 info = image.I();
                        // The capture result comes from the image info only when it is an f0.c_2;
                        // otherwise captureResult stays null and the template path below runs.
                        if (info instanceof f0.c_2) {
                            captureResult = ((f0.c_2)info).a;
                        }
                    }
                }
            }
            if (captureResult != null) {
                builder.g = captureResult;
            } else {
                // Template choice: pipeline.a == 3 with e false forces 4; otherwise templates -1
                // and 5 become 2, and any other template is kept. Example: template 1 with
                // pipeline.a == 2 leaves n at -1, so builder.c is not written.
                int n = -1;
                if (pipeline.a == 3 && !pipeline.e) {
                    n = 4;
                }
                else {
                    if (template != -1 && template != 5) {
                        n = -1;
                    }
                    else {
                        n = 2;
                    }
                }
                if (n != -1) {
                    builder.c = n;
                }
            }
            final x.j_2 quirk = pipeline.d;
            // AE mode is overridden only for request type 0 with both quirk flags set.
            final boolean overrideAeMode = quirk.b && this.requestType == 0 && quirk.a;
            if (overrideAeMode) {
                final b0.g1_2 options = b0.g1_2.B();
                final CaptureRequest.Key<Integer> control_AE_MODE = CaptureRequest.CONTROL_AE_MODE;
                final Integer value = CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
                options.E(s.a.A(control_AE_MODE), value);
                // Adds CONTROL_AE_MODE_ON_ALWAYS_FLASH as an extra option on this request only.
                builder.c(new s.a(b0.k1_2.A(options)));
            }
            // getFuture runs the q0_2 resolver at once, so each future exists before the built
            // configs are submitted below; futures and configs are added in the same order.
            list.add(CallbackToFutureAdapter.getFuture(new q0_2(pipeline, 0, builder)));
            list2.add(builder.d());
        }
        // One call submits every built config after the loop, instead of one call per request.
        control.v(list2);
        return e0.f.b(list);
    }
}
