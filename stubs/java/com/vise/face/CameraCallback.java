/*
 * Stand-in for the ViseFace library's camera callback type (the library is not served). It is
 * named only as the parameter type of {@link CameraController#setCallback}; nothing in the app
 * calls a member of it, so it declares none.
 */
package com.vise.face;

public interface CameraCallback<T> {
}
