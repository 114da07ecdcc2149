// Stand-in for RxJava 2's CompositeDisposable (io.reactivex.disposables.CompositeDisposable),
// called here f.a.b.a_2, whose a() releases the subscriptions it holds. The app adds none to it,
// so releasing has nothing to do.
package f.a.b;

public class a_2 {

    public void a() {
    }
}
