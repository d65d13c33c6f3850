// Stand-in for Play services' IObjectWrapper (obfuscated c.c.b.b.b.a_2; part of the ad service): a wrapped object.
package c.c.b.b.b;

public interface a_2 {
}
