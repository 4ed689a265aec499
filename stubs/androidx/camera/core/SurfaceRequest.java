// Part of the CameraX stand-in (CameraX is not served): a CameraX type named by the app's copies of
// CameraX code (app/tasks).
// SurfaceRequest: a request for a surface to draw the preview into.
package androidx.camera.core;

/**
 * Has no members here, unlike CameraX's SurfaceRequest.
 */
public class SurfaceRequest {
}
