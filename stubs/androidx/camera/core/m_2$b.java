// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// The image-available callback of an m_2 source; this$0 is the reader it reports images of. Named
// as the decompiled code spells the inner class, so the copies can import it as written.
package androidx.camera.core;

public class m_2$b {
    public b0.z0 this$0;
}
