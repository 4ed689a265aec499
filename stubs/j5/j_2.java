// Stand-in for datatransport-cct's BatchedLogRequest, the root object its JSON encoder writes.
// No log transport here, so it carries no fields of its own.
package j5;

public abstract class j_2 {
}
