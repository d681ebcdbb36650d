// Stand-in for a Toaster toast style (com.hjq.toast.style.*, obfuscated as d.d.b.s.d_2), passed to d.d.b.p.x.
package d.d.b.s;

public class d_2 {
}
