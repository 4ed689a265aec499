// Stand-in for Firebase Remote Config's ConfigStorageClient: a() = clear. Nothing is ever stored here
// (no server values), so there is nothing to remove.
package ba;

public final class ConfigStorage {
    public void a() {
    }
}
