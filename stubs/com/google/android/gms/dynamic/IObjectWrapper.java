// Stand-in for Play services' IObjectWrapper (part of the ad service): a wrapped object.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
