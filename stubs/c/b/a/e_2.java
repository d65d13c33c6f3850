// Stand-in for the colour picker's ColorPickerView (obfuscated c.b.a.e_2), of our own; only its wheel type is used.
package c.b.a;

public class e_2 {

    /** Wheel type. */
    public enum a_2 {
        FLOWER, CIRCLE
    }
}
