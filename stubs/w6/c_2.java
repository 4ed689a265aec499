// Stand-in for play-services-base's ClientSettings: the account and scopes a client is built for.
// Nothing here builds a client, so it holds nothing.
package w6;

public final class c_2 {
}
