/*
 * Holds two Strings, first and second, readable only inside this package.
 */
package com.Velvezo.PituSquare.model;

public class StringPair {
    String first;
    String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
