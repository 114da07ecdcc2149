// Stand-in for RxJava 2's Observable (io.reactivex.Observable), called here f.a.a_2. The app only
// names the type (com.mivitix.tools.rx keeps observers by key), so it has no members.
package f.a;

public abstract class a_2<T> {
}
