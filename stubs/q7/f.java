// Stand-in for play-services-base's sign-in callbacks interface, which a sign-in client reports to.
package q7;

public interface f {
}
