// Stand-in for an ML Kit common component (obfuscated here as ha.a) that the app's copied component factory
// (GeneralHelper.m) asks its container for and then does not use: ML Kit is not served. It carries nothing.
package ha;

public class a {
}
