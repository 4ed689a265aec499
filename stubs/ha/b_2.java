// Stand-in for the ML Kit common component (obfuscated here as ha.b_2) that the app's copied component factory
// (GeneralHelper.m) builds: ML Kit is not served. Nothing in the app reads it, so it carries nothing.
package ha;

public class b_2 {
}
