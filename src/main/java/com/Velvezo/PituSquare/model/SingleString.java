/*
 * Wraps one String that only code in the model package can read.
 */
package com.Velvezo.PituSquare.model;

public class SingleString {
    String value;

    public SingleString(String value) {
        this.value = value;
    }
}
