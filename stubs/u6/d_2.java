// Stand-in for play-services-base's GoogleApiClient: only its callback interfaces are named.
package u6;

public abstract class d_2 {
    /** GoogleApiClient.ConnectionCallbacks. */
    public interface a {
    }

    /** GoogleApiClient.OnConnectionFailedListener. */
    public interface b_2 {
    }
}
