// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// ImageInfo as CameraX's internals see it: the metadata of one camera image.
package z;

public interface n0_2 {
}
