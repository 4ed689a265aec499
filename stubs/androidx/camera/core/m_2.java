// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// An image source whose a() releases it (nested listener m_2$b reports to its reader).
package androidx.camera.core;

public abstract class m_2 {
    public abstract void a();
}
