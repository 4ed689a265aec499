// Part of the CameraX stand-in (CameraX is not served): an internal CameraX type named by the app's
// copies of CameraX code (app/tasks).
// Observable.Observer: receives the values of an observable.
package b0;

public interface i1_2 {
}
