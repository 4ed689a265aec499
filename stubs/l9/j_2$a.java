// Stand-in for firebase-common's DelegatingScheduledFuture completer, named as the decompiled code
// spells the inner class (j_2$a) so the copies can import it as written; this$0 is the future it
// completes.
package l9;

public class j_2$a implements j_2.b_2 {
    public j_2 this$0;
}
