/*
 * Three button-visibility states: none shown, left shown, or right shown.
 */
package com.ixretix.parentapp.utility;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
