// Stand-in for the colour picker's OnColorSelectedListener (obfuscated c.b.a.f_2), of our own.
package c.b.a;

public interface f_2 {
    void a(int color);
}
