// Stand-in for the Play services task completion listener: told when a task ends, either way.
package d.c.b.a.h;

public interface e_2<T> {

    void a(k<T> task);
}
