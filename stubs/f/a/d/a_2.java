// Stand-in for RxJava 2's Subject (io.reactivex.subjects.Subject), called here f.a.d.a_2: an
// Observable that is also an observer. The app only names and casts to the type.
package f.a.d;

public abstract class a_2<T> extends f.a.a_2<T> {
}
